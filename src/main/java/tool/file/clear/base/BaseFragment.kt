/*
 * Keeps the attached context and host activity in fields that subclasses can read, inflates
 * layoutId, and binds ButterKnife against the inflated root before calling initView.
 */
package tool.file.clear.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife

/**
 * Inflates layoutId, binds the views, then runs initView.
 */
abstract class BaseFragment : Fragment() {

    @JvmField
    protected var context: Context? = null

    @JvmField
    protected var activity: FragmentActivity? = null

    protected abstract val layoutId: Int

    protected open fun initView() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        activity = requireActivity()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs here, once the view returned by onCreateView exists, so any view fields set
        // by ButterKnife are filled before initView uses them.
        ButterKnife.bind(this, view)
        initView()
    }

    protected fun showTip(view: View, msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
