<?php
// The parts whose code contains kod, where % stands for any run of characters; an empty body
// when none does.
require __DIR__ . '/common.php';
$pieces = array_map(fn($piece) => preg_quote($piece, '/'), explode('%', $_GET['kod'] ?? ''));
$pattern = '/' . implode('.*', $pieces) . '/i';
$found = array_values(array_filter($data['parts'], fn($part) => preg_match($pattern, $part['parcakodu'])));
if ($found) {
    echo json_encode($found);
}
