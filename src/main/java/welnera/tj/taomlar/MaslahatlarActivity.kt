/*
 * Lists every row of the tavsiyalar table as tips. onCreate reads the rows through DatabaseHelper
 * into ItemRecipe objects and gives them to a TipAdapter on a vertical RecyclerView. The back
 * button calls finish().
 */
package welnera.tj.taomlar

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.DatabaseHelper
import app.recipes.TipAdapter
import app.recipes.ViewIds
import androidx.appcompat.app.AppCompatActivity
import welnera.tj.taomlar.models.ItemRecipe

class MaslahatlarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maslahatlar)
        findViewById<ImageButton>(ViewIds.imgBtnBackMaslihatlar).setOnClickListener {
            finish()
        }
        val helper = DatabaseHelper(this)
        val db = helper.openDatabase()
        val query = "SELECT * FROM tavsiyalar"
        val cursor = db.rawQuery(query, null)
        val recipes = mutableListOf<ItemRecipe>()
        // moveToFirst returns false for an empty table, which leaves the list empty and the
        // RecyclerView without rows.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                // Column 1 gives the name, column 3 the second argument and column 0 the id;
                // column 2 is not read here.
                recipes.add(ItemRecipe(cursor.getString(1), cursor.getString(3), cursor.getInt(0)))
                cursor.moveToNext()
            }
        }
        cursor.close()
        val adapter = TipAdapter(recipes, this)
        val recyclerView = findViewById<RecyclerView>(ViewIds.recTavsiyalar)
        recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

    }
}
