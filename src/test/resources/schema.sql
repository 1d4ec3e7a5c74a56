CREATE TABLE demo_row (id BIGINT PRIMARY KEY, name VARCHAR(20), kind VARCHAR(20));
INSERT INTO demo_row VALUES (1, 'x', 'a'), (2, 'y', 'b'), (3, 'z', 'a');
