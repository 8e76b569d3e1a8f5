/*
 * Shows a vertical RecyclerView whose rows come entirely from an AppsAdapter that is built from
 * this activity alone, with no list passed in.
 */
package welnera.tj.taomlar

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.AppsAdapter
import androidx.appcompat.app.AppCompatActivity

class InfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        val recApps : RecyclerView = findViewById(R.id.recApps)
        recApps.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        recApps.adapter = AppsAdapter(this)
    }
}
