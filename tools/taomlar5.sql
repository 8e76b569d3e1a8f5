-- The bundled recipe database, src/main/assets/taomlar5.db, is made from this file:
--   rm -f src/main/assets/taomlar5.db && sqlite3 src/main/assets/taomlar5.db < tools/taomlar5.sql
-- The code reads these tables by column index, so the column order is fixed. Ingredients and
-- preparation hold a literal \n between lines; a preparation is steps "text***image" joined by
-- "*****"; an image is a drawable name or a gs:// object of the local server in stubs/server.
CREATE TABLE recipe (_id INTEGER PRIMARY KEY, name TEXT, ingredients TEXT, preparation TEXT, time TEXT,
    image TEXT, fav TEXT, cat_id INTEGER, is_photo_recipe TEXT);
CREATE TABLE new_retsepts (_id INTEGER PRIMARY KEY, name TEXT, ingredients TEXT, preparation TEXT, time TEXT,
    image TEXT, fav TEXT, cat_id INTEGER, is_photo_recipe TEXT);
CREATE TABLE Categorie (_id INTEGER PRIMARY KEY, image TEXT, name TEXT);
CREATE TABLE tavsiyalar (_id INTEGER PRIMARY KEY, name TEXT, text TEXT, image TEXT);

INSERT INTO Categorie VALUES
    (1, 'cat_shorva', 'Suyuq taomlar'),
    (2, 'cat_quyuq', 'Quyuq taomlar'),
    (3, 'cat_salat', 'Salatlar');

INSERT INTO recipe VALUES
    (1, 'Mastava', 'Guruch 150 g;\nGo''sht 300 g;\nSabzi 1 dona;\nPiyoz 1 dona;',
        'Go''shtni qovuring.***taom_shorva*****Sabzi va piyozni qo''shing.***qadam*****Guruch solib 20 daqiqa qaynating.***',
        '60', 'taom_shorva', 'false', 1, 'false'),
    (2, 'Sho''rva', 'Go''sht 500 g;\nKartoshka 3 dona;\nSabzi 2 dona;',
        'Go''shtni qaynating.***gs://taomlar-local.appspot.com/images/shorva.png*****Sabzavotlarni qo''shing.***',
        '90', 'gs://taomlar-local.appspot.com/images/shorva.png', 'false', 1, 'false'),
    (3, 'Moshxo''rda', 'Mosh 200 g;\nGuruch 100 g;\nPiyoz 1 dona;',
        'Moshni qaynating.***taom_shorva*****Guruchni qo''shing.***',
        '70', 'taom_shorva', 'false', 1, 'false'),
    (4, 'Palov', 'Guruch 1 kg;\nGo''sht 1 kg;\nSabzi 1 kg;\nYog'' 200 ml;',
        'Yog''ni qizdiring.***gs://taomlar-local.appspot.com/images/palov_qadam.png*****Go''sht va sabzini qovuring.***qadam*****Guruchni damlang.***',
        '120', 'gs://taomlar-local.appspot.com/images/palov.png', 'false', 2, 'true'),
    (5, 'Manti', 'Un 500 g;\nGo''sht 700 g;\nPiyoz 4 dona;',
        'Xamir qoring.***qadam*****Qiymani o''rang.***qadam*****Bug''da pishiring.***',
        '80', 'taom_xamir', 'false', 2, '1'),
    (6, 'Lag''mon', 'Un 500 g;\nGo''sht 300 g;\nBulg''or qalampiri 2 dona;',
        'Xamirni cho''zing.***qadam*****Vajini tayyorlang.***',
        '90', 'taom_xamir', 'false', 2, 'true'),
    (7, 'Achchiq-chuchuk', 'Pomidor 3 dona;\nPiyoz 1 dona;',
        'Pomidorni to''g''rang.***taom_salat*****Piyoz qo''shing.***',
        '10', 'taom_salat', 'false', 3, 'false'),
    (8, 'Vinegret', 'Lavlagi 2 dona;\nKartoshka 2 dona;\nBodring 2 dona;',
        'Sabzavotlarni qaynating.***qadam*****To''g''rab aralashtiring.***',
        '40', 'taom_salat', 'false', 3, 'false'),
    (9, 'Olivye', 'Kartoshka 3 dona;\nTuxum 4 dona;\nKolbasa 200 g;',
        'Hammasini qaynating.***qadam*****Mayda to''g''rang.***taom_salat',
        '45', 'taom_salat', 'false', 3, 'true'),
    (10, 'Norin', 'Un 500 g;\nOt go''shti 1 kg;',
        'Go''shtni qaynating.***qadam*****Xamir bilan to''g''rang.***',
        '150', 'taom_xamir', 'false', 2, 'false');

INSERT INTO new_retsepts SELECT * FROM recipe WHERE _id >= 2;

INSERT INTO tavsiyalar VALUES
    (1, 'Guruchni qanday yuvish kerak', 'Guruchni suv tiniq bo''lguncha 5-6 marta yuving.', 'maslahat'),
    (2, 'Go''shtni yumshatish', 'Go''shtni pishirishdan oldin piyoz suvida 2 soat saqlang.', 'maslahat'),
    (3, 'Xamir yopishmasligi uchun', 'Xamirni 30 daqiqa sochiq ostida dam oldiring.', 'maslahat');
