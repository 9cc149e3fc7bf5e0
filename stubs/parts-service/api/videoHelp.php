<?php
// Every help video; resimadi is the absolute URL of its picture, served from this folder's root.
require __DIR__ . '/common.php';
$videos = array_map(function ($video) {
    $video['resimadi'] = 'http://' . $_SERVER['HTTP_HOST'] . '/' . $video['resim'];
    unset($video['resim']);
    return $video;
}, $data['videos']);
echo json_encode($videos);
