/*
 * Searches recipe names as the user types and shows the matches in a two-column grid. The database
 * is opened once in onCreate and kept in fields; every text change runs a new query and builds a
 * fresh RecipeGridAdapter. Empty text hides the clear icon and removes the adapter. finish is
 * overridden so that closing through it fades out.
 */
package welnera.tj.taomlar

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity

import app.recipes.DatabaseHelper
import app.recipes.RecipeGridAdapter
import app.recipes.ViewIds

import welnera.tj.taomlar.models.ItemRecipe

class SearchActivity : AppCompatActivity() {
    private lateinit var db: SQLiteDatabase
    private lateinit var dbHelper: DatabaseHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)


        findViewById<ImageView>(ViewIds.imgBackSearch).setOnClickListener {
            finish()
        }


        findViewById<ImageView>(ViewIds.imgClear).setOnClickListener {
            // Clearing the text fires afterTextChanged with empty input, which hides this icon and
            // empties the grid.
            findViewById<EditText>(ViewIds.etSearch).text.clear()
        }


        dbHelper = DatabaseHelper(this)
        db = dbHelper.openDatabase()


        findViewById<EditText>(ViewIds.etSearch).requestFocus()
        findViewById<EditText>(ViewIds.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    findViewById<ImageView>(ViewIds.imgClear).visibility = View.VISIBLE


                    // The typed text is bound as a parameter and wrapped in %, so "osh" matches
                    // any name containing it. A % or _ typed by the user still acts as a LIKE
                    // wildcard.
                    val cursor = db.rawQuery("SELECT _id, name, image FROM recipe WHERE name LIKE ?", arrayOf("%" + s.toString() + "%"))
                    val items = ArrayList<ItemRecipe>()
                    // moveToFirst returns false when nothing matches, which leaves items empty and
                    // the grid blank.
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast) {
                            // This query selects no time column, so the three-argument ItemRecipe
                            // constructor is used.
                            items.add(ItemRecipe(cursor.getString(1), cursor.getString(2), cursor.getInt(0)))
                            cursor.moveToNext()
                        }
                    }
                    cursor.close()


                    findViewById<RecyclerView>(ViewIds.recSearch).adapter= RecipeGridAdapter(items, this@SearchActivity)
                } else {
                    findViewById<ImageView>(ViewIds.imgClear).visibility = View.INVISIBLE
                    // A null adapter leaves the grid with no items until the next non-empty input.
                    findViewById<RecyclerView>(ViewIds.recSearch).adapter= null
                }
            }


        })




        findViewById<RecyclerView>(ViewIds.recSearch).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.recSearch).layoutManager = GridLayoutManager(this, 2)
    }


    override fun finish() {
        super.finish()
        // Runs after super.finish, so the fade applies to every close that goes through finish,
        // such as the back icon.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
