/*
 * Shows the recipe categories as a list with a recipe count for each, and opens search from a
 * button. onAttach keeps the context the view code relies on, so the fragment must be attached
 * before onCreateView runs. onCreateView reads every Categorie row, counts that category's recipes
 * with a second query, and hands the built list to CatsAdapter. onViewCreated then wires the
 * search icon.
 */
package welnera.tj.taomlar.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.DatabaseHelper
import app.adapters.CatsAdapter
import welnera.tj.taomlar.R
import welnera.tj.taomlar.SearchActivity
import welnera.tj.taomlar.models.ItemCats
import java.util.ArrayList

class CatsFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    lateinit var mContext : Context

    override fun onAttach(context : Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cats, container, false)

        recyclerView = view.findViewById(R.id.recCats)
        recyclerView.setHasFixedSize(true)

        recyclerView.addItemDecoration(
            DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
            )
        )

        recyclerView.layoutManager = LinearLayoutManager(mContext)

        val dbHelper = DatabaseHelper(mContext)
        val myDataBase: SQLiteDatabase = dbHelper.openDatabase()
        val c: Cursor = myDataBase.rawQuery("SELECT * FROM Categorie", null)
        // Columns are read by position: 0 is the category id, 1 the drawable name and 2 the
        // display name. An empty table leaves the cursor after the last row and the list empty.
        c.moveToFirst()
        val list = ArrayList<ItemCats>()
        while (!c.isAfterLast) {
            val catImgName = c.getString(1)
            // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on as
            // the image id.
            val catImgId = resources.getIdentifier(
                catImgName,
                "drawable",
                context!!.packageName
            )

            val catId: Int = c.getInt(0)
            // COUNT(*) always returns one row, so moveToFirst then getInt(0) is valid and gives 0
            // for a category with no recipes.
            val c2: Cursor =
                myDataBase.rawQuery("SELECT COUNT(*) FROM recipe WHERE cat_id='$catId'", null)
            c2.moveToFirst()
            val catName = c.getString(2)
            val catCount: Int = c2.getInt(0)
            list.add(ItemCats(catName, catImgId, catId, catCount))
            c2.close()
            c.moveToNext()
        }
        c.close()
        recyclerView.adapter = CatsAdapter(list, mContext)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnSearch = view.findViewById<ImageView>(R.id.imgSearch)
        btnSearch.setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext, SearchActivity::class.java
                )
            )
            (mContext as Activity).overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }
}
