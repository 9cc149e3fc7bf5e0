<?php
// {"sonuc": 2} for a closed version, 1 for one older than the newest, else 0.
require __DIR__ . '/common.php';
$surum = $_GET['surum'] ?? '';
$versions = $data['versions'];
if (in_array($surum, $versions['closed'], true)) {
    $sonuc = 2;
} elseif (version_compare($surum, $versions['newest'], '<')) {
    $sonuc = 1;
} else {
    $sonuc = 0;
}
echo json_encode(['sonuc' => $sonuc]);
