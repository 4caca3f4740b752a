/*
 * Shows one of three promo popups chosen by PromoType, each with its own layout, view holder and
 * content from a Data object passed in the arguments. onCreate sets the style, restores the type
 * and reads the Data. onCreateView inflates the matching layout, looks up every required view and
 * stores them in the holder field for that type, or throws naming the first view it could not
 * find. onViewCreated then fills in the text or image and wires the close clicks, each of which
 * runs the onDismiss callback and then dismiss(). The type is written to the saved state so that a
 * re-created dialog inflates the same layout.
 */
package com.tornera.fantasy.main.dashboard.home.dialog.promo_dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import binding.GlobalBinding
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.home.promo_dialog.Data
import app.binding.profile.ContentBinding
import app.image.ImageLoader
import layoutbinding.OrderBookBinding
import app.analytics.AnalyticsHelper as ViewLookup

class PromoDialog(
  private var promoType: PromoType,
  val onDismiss: () -> Unit,
) : DialogFragment() {

  /**
   * For the system re-creating the dialog: onCreate takes the type back from the saved state (the
   * caller replaces the arguments after construction); onDismiss then does nothing.
   */
  constructor() : this(PromoType.GLOBAL, {})

  /**
   * onCreateView sets only the holder for the current promoType, and onViewCreated dereferences
   * that one with !!; onDestroyView clears all three so the views are not held once the view is
   * gone.
   */
  private var globalBinding: GlobalBinding? = null
  private var welcomeBonusBinding: OrderBookBinding? = null
  private var referralBonusBinding: ContentBinding? = null

  /**
   * Set in onCreate only when arguments exist, yet onViewCreated reads it for every type, so the
   * arguments must carry a Data under "promo_data_key" or that read throws.
   */
  private lateinit var promoData: Data

  enum class PromoType {
    GLOBAL, WELCOME_BONUS, REFERRAL_BONUS
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before onCreateDialog builds the dialog; no frame plus the translucent
    // theme leaves the layout as the only visible surface.
    setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    // Only on re-creation: the value written by onSaveInstanceState replaces the GLOBAL that the
    // no-argument constructor set.
    savedInstanceState?.let { promoType = it.getSerializable("promo_type_key") as PromoType }

    arguments?.let {
      promoData = it.getSerializable("promo_data_key") as Data
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // Id of the first required view that could not be found in the inflated layout
    var missingId = R.id.iv_dismiss_promo
    return when (promoType) {
      PromoType.GLOBAL -> {
        // Example: if cv_global_main and iv_dismiss_promo are found but iv_promo_content is not,
        // missingId was last set to iv_promo_content, so the exception below names that resource.
        val view = inflater.inflate(R.layout.dialog_global, container, false)
        val cvGlobalMain = ViewLookup.findChildViewById(R.id.cv_global_main, view) as CardView?
        if (cvGlobalMain != null) {
          val ivDismissPromo = ViewLookup.findChildViewById(R.id.iv_dismiss_promo, view) as ImageView?
          if (ivDismissPromo != null) {
            missingId = R.id.iv_promo_content
            val ivPromoContent = ViewLookup.findChildViewById(R.id.iv_promo_content, view) as ImageView?
            if (ivPromoContent != null) {
              // The cast requires the layout's root to be a ConstraintLayout.
              val root = view as ConstraintLayout
              globalBinding = GlobalBinding(root, cvGlobalMain, ivDismissPromo, ivPromoContent)
              return root
            }
          }
        } else {
          missingId = R.id.cv_global_main
        }
        // Reached after any failed lookup in this branch, so the dialog never opens with a partly
        // filled holder.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }

      PromoType.WELCOME_BONUS -> {
        // Same lookup chain with five views: with cv_main, iv_dismiss_promo and iv_welcome_bonus
        // present but tv_welcome_bonus_text absent, the error names tv_welcome_bonus_text.
        val view = inflater.inflate(R.layout.dialog_welcome_bonus, container, false)
        val cvMain = ViewLookup.findChildViewById(R.id.cv_main, view) as CardView?
        if (cvMain != null) {
          val ivDismissPromo = ViewLookup.findChildViewById(R.id.iv_dismiss_promo, view) as ImageView?
          if (ivDismissPromo != null) {
            missingId = R.id.iv_welcome_bonus
            val ivWelcomeBonus = ViewLookup.findChildViewById(R.id.iv_welcome_bonus, view) as ImageView?
            if (ivWelcomeBonus != null) {
              missingId = R.id.tv_welcome_bonus_text
              val tvWelcomeBonusText =
                ViewLookup.findChildViewById(R.id.tv_welcome_bonus_text, view) as TextView?
              if (tvWelcomeBonusText != null) {
                missingId = R.id.tv_welcome_bonus_title
                val tvWelcomeBonusTitle =
                  ViewLookup.findChildViewById(R.id.tv_welcome_bonus_title, view) as TextView?
                if (tvWelcomeBonusTitle != null) {
                  val root = view as ConstraintLayout
                  welcomeBonusBinding = OrderBookBinding(
                    root, cvMain, ivDismissPromo, ivWelcomeBonus, tvWelcomeBonusText, tvWelcomeBonusTitle
                  )
                  return root
                }
              }
            }
          }
        } else {
          missingId = R.id.cv_main
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }

      PromoType.REFERRAL_BONUS -> {
        // Six lookups; the holder's constructor takes the title view before tv_refer_more and the
        // body text last, an order that differs from the lookups.
        val view = inflater.inflate(R.layout.dialog_referral_bonus, container, false)
        val cvMain = ViewLookup.findChildViewById(R.id.cv_main, view) as CardView?
        if (cvMain != null) {
          val ivDismissPromo = ViewLookup.findChildViewById(R.id.iv_dismiss_promo, view) as ImageView?
          if (ivDismissPromo != null) {
            missingId = R.id.iv_referral_bonus
            val ivReferralBonus = ViewLookup.findChildViewById(R.id.iv_referral_bonus, view) as ImageView?
            if (ivReferralBonus != null) {
              missingId = R.id.tv_refer_more
              val tvReferMore = ViewLookup.findChildViewById(R.id.tv_refer_more, view) as TextView?
              if (tvReferMore != null) {
                missingId = R.id.tv_referral_bonus_text
                val tvReferralBonusText =
                  ViewLookup.findChildViewById(R.id.tv_referral_bonus_text, view) as TextView?
                if (tvReferralBonusText != null) {
                  missingId = R.id.tv_referral_bonus_title
                  val tvReferralBonusTitle =
                    ViewLookup.findChildViewById(R.id.tv_referral_bonus_title, view) as TextView?
                  if (tvReferralBonusTitle != null) {
                    val root = view as ConstraintLayout
                    referralBonusBinding = ContentBinding(
                      root, cvMain, ivDismissPromo, tvReferralBonusTitle, tvReferMore, tvReferralBonusText
                    )
                    return root
                  }
                }
              }
            }
          }
        } else {
          missingId = R.id.cv_main
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
    }
  }


  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // onCreate reads this key back whenever savedInstanceState is non-null.
    outState.putSerializable("promo_type_key", promoType)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    globalBinding = null
    welcomeBonusBinding = null
    referralBonusBinding = null
  }

  override fun onStart() {
    super.onStart()
    // Runs on each start, once the dialog's window exists: the width fills the screen and the
    // height wraps the content. With no dialog, the safe calls skip it.
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each branch's !! holds because onCreateView either set the holder for this same promoType or
    // threw.
    when (promoType) {
      PromoType.GLOBAL -> {
        // Only the image comes from Data here; a tap on either the dismiss icon or the card closes
        // the dialog.
        ImageLoader.load(globalBinding!!.ivPromoContent, promoData.sImage, 0, false, 10)
        globalBinding!!.ivDismissPromo.setOnClickListener {
          // The caller's callback runs first, then dismiss(); closing by other means, such as the
          // back key, skips onDismiss.
          onDismiss.invoke()
          dismiss()
        }
        globalBinding!!.cvGlobalMain.setOnClickListener {
          onDismiss.invoke()
          dismiss()
        }
      }

      PromoType.WELCOME_BONUS -> {
        // Only the dismiss icon closes this variant; the card itself gets no click handler.
        welcomeBonusBinding!!.tvWelcomeBonusTitle.text = promoData.sTitle
        welcomeBonusBinding!!.tvWelcomeBonusText.text = promoData.sMessage
        welcomeBonusBinding!!.ivDismissPromo.setOnClickListener {
          onDismiss.invoke()
          dismiss()
        }
      }

      PromoType.REFERRAL_BONUS -> {
        // Title and message go to statusText and valueText, and taps on separator or titleText
        // close the dialog.
        referralBonusBinding!!.statusText.text = promoData.sTitle
        referralBonusBinding!!.valueText.text = promoData.sMessage
        referralBonusBinding!!.separator.setOnClickListener {
          onDismiss.invoke()
          dismiss()
        }
        referralBonusBinding!!.titleText.setOnClickListener {
          onDismiss.invoke()
          dismiss()
        }
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Touches outside do nothing, so the click handlers from onViewCreated and the back key are
    // the ways to close it.
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.let { window ->
      window.setBackgroundDrawableResource(android.R.color.transparent)
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      val params = window.attributes
      params.dimAmount = 0.5f
      window.attributes = params
    }
    return dialog
  }
}
