/*
 * Shows a bottom-anchored rules dialog with three label and point rows taken from a ScorePointDTO
 * stored in its arguments. Two buttons run callbacks from the caller and then close it. onCreate
 * stores the rows, onCreateView inflates the layout and builds the binding, and onViewCreated
 * wires the buttons and fills the rows. onStart sizes the window, and onDestroyView drops the
 * binding. The arguments must carry at least three rows before the view is created.
 */
package app.ui.rules

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.profile.DialogRulesPopUpBinding
import com.fantasy.sg11.R
import com.google.android.material.button.MaterialButton
import com.tornera.fantasy.api.model.pointsdata.pop_up.Data
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO

/**
 * The callbacks run before the dialog dismisses itself.
 */
class RulesPopupDialog(val onContinue: () -> Unit,
                       val onViewFullSystem: () -> Unit
) : DialogFragment() {
    /**
     * For the system re-creating the dialog: the rules come back from the arguments, the two
     * actions do not, so its buttons then only close it.
     */
    constructor() : this({}, {})

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val cache : LinkedHashMap<Any, Any?> = LinkedHashMap()
    var binding: DialogRulesPopUpBinding? = null

    /**
     * It is set only when arguments exist; without them, reading it in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupData: List<Data>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.BottomDialog)
        isCancelable = true

        arguments?.let { args ->
            val data = args.getSerializable("RULES_POP_UP_DATA") as ScorePointDTO
            popupData = data.data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here, because DialogFragment adds it to the dialog itself.
        val view = inflater.inflate(R.layout.dialog_rules_pop_up, container, false)

        // Looks up a view of the layout, failing with its resource name when it is missing.
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Each lookup throws with the missing view's resource name, so a broken layout fails here
        // rather than later.
        val btnContinue: MaterialButton = findRequiredView(R.id.btn_continue)
        val btnViewFullPointSystem: ConstraintLayout = findRequiredView(R.id.btn_view_full_point_system)
        val ivPopUpMascot: ImageView = findRequiredView(R.id.iv_pop_up_mascot)
        val tvLabel1: TextView = findRequiredView(R.id.tv_label_1)
        val tvLabel2: TextView = findRequiredView(R.id.tv_label_2)
        val tvLabel3: TextView = findRequiredView(R.id.tv_label_3)
        val tvPoint1: TextView = findRequiredView(R.id.tv_point_1)
        val tvPoint2: TextView = findRequiredView(R.id.tv_point_2)
        val tvPoint3: TextView = findRequiredView(R.id.tv_point_3)
        val tvReferralBonusTitle: TextView = findRequiredView(R.id.tv_referral_bonus_title)
        val tvViewPointSystem: TextView = findRequiredView(R.id.tv_view_point_system)

        // The root of the layout must be a ConstraintLayout, because the binding takes it as one.
        binding = DialogRulesPopUpBinding(view as ConstraintLayout, btnContinue,
            btnViewFullPointSystem, ivPopUpMascot, tvLabel1, tvLabel2, tvLabel3, tvPoint1, tvPoint2, tvPoint3)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view hierarchy is gone at this point; binding!! used after this would throw.
        binding = null
        cache.clear()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Apply custom width (MATCH_PARENT) and height (WRAP_CONTENT)
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // Together with the width above, this anchors the dialog as a sheet at the bottom
                // of the screen.
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on transparent pixels of the mascot image close the dialog as if the user had
        // tapped outside it.
        binding!!.ivPopUpMascot.setOnTouchListener(OutsideTouchListener(this))
        binding!!.btnContinue.setOnClickListener {
            onContinue()
            dismiss()
        }
        binding!!.btnViewFullPointSystem.setOnClickListener {
            onViewFullSystem()
            dismiss()
        }

        // Reads indexes 0 to 2 only: fewer than three rows throw IndexOutOfBoundsException, and
        // any extra rows are not shown.
        popupData.also {
            it[0].let { data ->
                binding!!.tvLabel1.text = data.sLabel
                binding!!.tvPoint1.text = data.nPoint
            }

            it[1].let {  data ->
                binding!!.tvLabel2.text = data.sLabel
                binding!!.tvPoint2.text = data.nPoint
            }

            it[2].let {  data ->
                binding!!.tvLabel3.text = data.sLabel
                binding!!.tvPoint3.text = data.nPoint
            }
        }
    }

}
