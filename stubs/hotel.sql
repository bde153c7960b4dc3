-- Emulator stand-in.
DROP DATABASE IF EXISTS hotel;
CREATE DATABASE hotel;
CREATE USER IF NOT EXISTS hotel@localhost IDENTIFIED BY 'hotel';
GRANT ALL ON hotel.* TO hotel@localhost;
USE hotel;
CREATE TABLE emulator_texts (`key` VARCHAR(64) PRIMARY KEY, `value` VARCHAR(512) NOT NULL);
CREATE TABLE permissions (id INT PRIMARY KEY, rank_name VARCHAR(32));
INSERT INTO permissions VALUES (1, 'user'), (7, 'admin');
CREATE TABLE users (id INT PRIMARY KEY, username VARCHAR(32), `rank` INT);
INSERT INTO users VALUES (1, 'admin', 7), (2, 'bob', 1), (3, 'alice', 1);
CREATE TABLE items_base (id INT PRIMARY KEY, item_name VARCHAR(64));
INSERT INTO items_base VALUES (1, 'throne'), (2, 'rubber duck'), (3, 'plant');
CREATE TABLE items (id INT AUTO_INCREMENT PRIMARY KEY, user_id INT, item_id INT, extra_data TEXT);
