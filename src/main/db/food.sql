-- The app's database, built into the raw resource "food" by the build (sqlite3 food < food.sql).
-- pf_daquan type 1 is a prescription, type 2 a wine.
CREATE TABLE pf_column (Id INTEGER PRIMARY KEY, columnName TEXT, level INTEGER, fId INTEGER);
CREATE TABLE pf_daquan (id INTEGER PRIMARY KEY, title TEXT, content TEXT, recom INTEGER DEFAULT 0,
    type INTEGER, wineName TEXT, source TEXT, formula TEXT, method TEXT, cure TEXT);
CREATE TABLE pf_columnanddaquan (daQuanId INTEGER, columnId INTEGER);
CREATE TABLE pf_tag (Id INTEGER PRIMARY KEY, tagName TEXT, num INTEGER, columnId INTEGER);

-- The ten home cards (level 2), the two wine tag columns, and the level-3 child columns.
INSERT INTO pf_column VALUES
 (3,'常见病症',2,0),(4,'季节疾病',2,0),(5,'妇科疾病',2,0),(6,'养生保健',2,0),(7,'五官疾病',2,0),
 (8,'皮肤疾病',2,0),(9,'儿科疾病',2,0),(10,'男科疾病',2,0),(11,'综合病症',2,0),(12,'口腔疾病',2,0),
 (13,'酒方病症',2,0),(14,'酒方配方',2,0),
 (31,'感冒',3,3),(32,'咳嗽',3,3),(33,'头痛',3,3),(34,'失眠',3,3),(35,'腹泻',3,3),
 (41,'中暑',3,4),(42,'秋燥',3,4),(51,'痛经',3,5),(52,'带下',3,5),(61,'体虚',3,6),(62,'健脾',3,6),
 (71,'咽痛',3,7),(72,'耳鸣',3,7),(81,'湿疹',3,8),(82,'冻疮',3,8),(91,'积食',3,9),(92,'夜啼',3,9),
 (101,'腰酸',3,10),(102,'盗汗',3,10),(111,'水肿',3,11),(112,'便秘',3,11),(121,'牙痛',3,12),(122,'口疮',3,12);

-- Prescriptions: eighteen under 感冒 and sixteen under the popup column 失眠 (more than one page of
-- 15), three under every other child.
WITH RECURSIVE n(k) AS (SELECT 1 UNION ALL SELECT k + 1 FROM n WHERE k < 18),
drug(i, name) AS (VALUES (0,'金银花'),(1,'甘草'),(2,'芦根'),(3,'高良姜'),(4,'生姜'),(5,'全蝎'),(6,'瓜蒌'),(7,'曼陀罗'))
INSERT INTO pf_daquan (id, title, content, recom, type)
SELECT c.Id * 100 + n.k, d.name || '治' || c.columnName || '方' || n.k,
       '取' || d.name || '十克，加水煎煮，每日两次温服，主治' || c.columnName || '。', (c.Id + n.k) % 20, 1
FROM pf_column c JOIN n ON n.k <= CASE WHEN c.Id = 31 THEN 18 WHEN c.Id = 34 THEN 16 ELSE 3 END
JOIN drug d ON d.i = (c.Id + n.k) % 8
WHERE c.level = 3;
INSERT INTO pf_columnanddaquan SELECT id, id / 100 FROM pf_daquan WHERE type = 1;

-- Each home card's tags are its children's names, counted over the prescription titles.
INSERT INTO pf_tag (tagName, num, columnId)
SELECT c.columnName, (SELECT count(*) FROM pf_daquan d WHERE d.type = 1 AND d.title LIKE '%' || c.columnName || '%'), c.fId
FROM pf_column c WHERE c.level = 3;
INSERT INTO pf_tag (tagName, num, columnId) VALUES ('暂无', 0, 3);

-- Wines: six recipes, each in six strengths, 36 in all (more than one page of 30).
WITH RECURSIVE n(k) AS (SELECT 1 UNION ALL SELECT k + 1 FROM n WHERE k < 6),
wine(i, name, source, formula, method, cure) AS (VALUES
 (1,'枸杞酒','《本草纲目》','枸杞子二百克，白酒一千毫升','枸杞洗净浸酒，密封十四日','体虚乏力，失眠'),
 (2,'人参酒','《本草纲目》','人参三十克，白酒五百毫升','人参切片浸酒，密封十日','体虚气短'),
 (3,'当归酒','《千金方》','当归五十克，甘草十克，黄酒五百毫升','当归甘草浸酒，七日后饮','血虚腰痛'),
 (4,'五加皮酒','《本草纲目》','五加皮六十克，当归二十克，白酒一千毫升','浸泡二十日','风湿痹痛，腰痛'),
 (5,'桑椹酒','《随息居饮食谱》','桑椹三百克，白酒一千毫升','桑椹捣碎浸酒，十日后饮','失眠，耳鸣'),
 (6,'生姜酒','《民间验方》','生姜五十克，金银花十克，黄酒三百毫升','生姜切丝与金银花同浸，三日后饮','风寒，风湿'))
INSERT INTO pf_daquan (id, title, recom, type, wineName, source, formula, method, cure)
SELECT 9000 + wine.i * 10 + n.k, wine.name || n.k, wine.i + n.k, 2,
       CASE WHEN n.k = 1 THEN wine.name ELSE wine.name || '（方' || n.k || '）' END,
       wine.source, wine.formula, wine.method, wine.cure
FROM wine JOIN n;

INSERT INTO pf_tag (tagName, num, columnId) VALUES
 ('风湿', 12, 13), ('失眠', 12, 13), ('腰痛', 12, 13),
 ('枸杞', 6, 14), ('人参', 6, 14), ('当归', 12, 14);
