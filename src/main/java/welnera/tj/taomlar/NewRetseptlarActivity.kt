/*
 * Shows the recipes of the new_retsepts table as a two-column grid, newest first, with a link to
 * search. onCreate reads every row into ItemRecipe objects before handing the list to
 * RecipeGridAdapter, so the grid stays fixed for the life of the screen.
 */
package welnera.tj.taomlar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity

import app.recipes.DatabaseHelper
import app.recipes.RecipeGridAdapter
import app.recipes.ViewIds

import welnera.tj.taomlar.models.ItemRecipe

class NewRetseptlarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_retseptlar)


        findViewById<View>(ViewIds.imgBtnBackNewRecipes)
                .setOnClickListener { v: View -> finish() }


        val dbHelper = DatabaseHelper(this)
        val db = dbHelper.openDatabase()
        // Descending _id puts the highest id first; rows with ids 3, 7 and 5 show as 7, 5, 3.
        val cursor = db.rawQuery("SELECT _id, name, image, time FROM new_retsepts ORDER BY _id DESC", null)
        cursor.moveToFirst()


        val items = ArrayList<ItemRecipe>()
        while (!cursor.isAfterLast) {
            // The selected columns are _id, name, image, time, so indexes 1, 2, 0, 3 fill the
            // ItemRecipe arguments name, image, id, time in that order.
            items.add(ItemRecipe(cursor.getString(1), cursor.getString(2), cursor.getInt(0), cursor.getString(3)))
            cursor.moveToNext()
        }
        cursor.close()
        findViewById<RecyclerView>(ViewIds.recNewRetsepts).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.recNewRetsepts).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(ViewIds.recNewRetsepts).adapter = RecipeGridAdapter(items, this)


        findViewById<ImageView>(ViewIds.imgSearch).setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
