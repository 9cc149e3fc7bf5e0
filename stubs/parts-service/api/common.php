<?php
// Stand-in for the app's parts service, which can't be had here: every api/*.php answers from
// ../data.json. Served by: php -S 127.0.0.1:8080 -t stubs/parts-service
header('Content-Type: application/json; charset=utf-8');
$data = json_decode(file_get_contents(__DIR__ . '/../data.json'), true);
