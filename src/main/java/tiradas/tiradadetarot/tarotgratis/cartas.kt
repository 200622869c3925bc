/*
 * Fragment that shows the 22 card indices 0 to 21 in a three-column grid. It passes the list, the
 * activity and its own root view to CartasAdapter. The binding is created in onCreateView and
 * dropped in onDestroyView. The adapter is rebuilt each time the view is created.
 */
package tiradas.tiradadetarot.tarotgratis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.tarot.adapters.CartasAdapter
import ui.result.CartasBinding
import java.util.ArrayList

class cartas : Fragment() {
    private var adapter: CartasAdapter? = null
    private var _binding: CartasBinding? = null
    private val binding get() = _binding!!
    companion object {
        private var enabled = false
        fun setEnabled(enable: Boolean) { enabled = enable }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CartasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.setHasFixedSize(true)
        binding.content.layoutManager = GridLayoutManager(getContext(), 3)
        val list: ArrayList<Int?> = ArrayList()
        // The range is inclusive, so the list holds 22 entries.
        for (i in 0..21) {
            list.add(i)
        }


        // Without a context the let returns null. The also block then stores null and the grid
        // gets no adapter.
        context?.let { CartasAdapter(
            it,
            activity as MainActivity,
            list,
            requireView()
        ) }.also {
            adapter = it
        }
        binding.content.adapter = adapter
    }
}
