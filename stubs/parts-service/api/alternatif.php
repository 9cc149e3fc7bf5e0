<?php
// The other parts that suit cruise control (ccs 1) with the same mfs and at.
require __DIR__ . '/common.php';
$parcakodu = $_GET['parcakodu'] ?? '';
$otomatik = (int) ($_GET['otomatik'] ?? 0);
$mfs = (int) ($_GET['mfs'] ?? 0);
echo json_encode(array_values(array_filter($data['parts'], fn($part) => $part['parcakodu'] !== $parcakodu
    && $part['ccs'] === 1 && $part['mfs'] === $mfs && $part['at'] === $otomatik)));
