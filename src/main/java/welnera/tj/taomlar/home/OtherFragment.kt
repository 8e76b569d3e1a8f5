/*
 * Shows a menu of five rows, each bound to an OtherItemClickListener whose index picks the action.
 * Indices 0 to 2 open an in-app screen, 3 shares a store link through a chooser, and 4 opens the
 * store page. The listener reaches the host Context through getAppContext, which returns the one
 * captured in onAttach. The clicks therefore work only while the fragment is attached.
 */
package welnera.tj.taomlar.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import welnera.tj.taomlar.FavActivity
import welnera.tj.taomlar.InfoActivity
import welnera.tj.taomlar.MaslahatlarActivity
import welnera.tj.taomlar.R

class OtherFragment : Fragment() {
    /**
     * This is set in onAttach. Reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_other, container, false)
    }

    fun getAppContext(): Context {
        return context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each index must match a branch in OtherItemClickListener.onClick. An index outside 0 to
        // 4 would make its row do nothing.
        requireView().findViewById<LinearLayout>(R.id.llTavsiyalar).setOnClickListener(OtherItemClickListener(0, this))
        requireView().findViewById<LinearLayout>(R.id.llTanlanganlar).setOnClickListener(OtherItemClickListener(1, this))
        requireView().findViewById<LinearLayout>(R.id.llInfo).setOnClickListener(OtherItemClickListener(2, this))
        requireView().findViewById<LinearLayout>(R.id.llShare).setOnClickListener(OtherItemClickListener(3, this))
        requireView().findViewById<LinearLayout>(R.id.llRate).setOnClickListener(OtherItemClickListener(4, this))

    }

    class OtherItemClickListener(private val index: Int, private val fragment: OtherFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    // The activity is started from the host Context saved at attach time rather
                    // than from the fragment.
                    val context = fragment.getAppContext()
                    context.startActivity(Intent(context, MaslahatlarActivity::class.java))
                }
                1 -> {
                    val context = fragment.getAppContext()
                    context.startActivity(Intent(context, FavActivity::class.java))
                }
                2 -> {
                    val context = fragment.getAppContext()
                    context.startActivity(Intent(context, InfoActivity::class.java))
                }
                3 -> {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    val shareSub = fragment.resources.getString(R.string.app_name)
                    share.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    // The link is built from the running app's package name, so it follows
                    // whatever package the build is installed under.
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${fragment.getAppContext().packageName}")
                    fragment.startActivity(Intent.createChooser(share, "Do'stlarga tavsiya etish"))
                }
                4 -> {
                    try {
                        // This tries the store app's market: scheme first. If no app handles it,
                        // ActivityNotFoundException switches to the same page over https.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getAppContext().packageName)))
                    } catch (anfe: ActivityNotFoundException) {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getAppContext().packageName)))
                    }
                }
            }
        }
    }
}
