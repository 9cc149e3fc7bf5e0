<?php
// The part with that id, in an array.
require __DIR__ . '/common.php';
$id = (int) ($_GET['id'] ?? 0);
echo json_encode(array_values(array_filter($data['parts'], fn($part) => $part['id'] === $id)));
