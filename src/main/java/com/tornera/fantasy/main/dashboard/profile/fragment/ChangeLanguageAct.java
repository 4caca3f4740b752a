/*
 * Language picker screen. init marks the button for the current locale's language with a tick and
 * disables it, then wires both language buttons to a confirmation dialog. Picking a language opens
 * an AlertDialog whose title names that language. Its positive button hands the choice to
 * LanguageChangeClickListener. Views are fetched through findCachedView, which keeps findViewById
 * results in viewCache for the activity's lifetime.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;


import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.base2.BaseActivity;
import app.wallet.LanguageChangeClickListener;

import com.fantasy.sg11.R;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.util.FormatUtils;

/**
 * Lets the user switch the app language.
 */
public final class ChangeLanguageAct extends BaseActivity {
    public static final int DEFAULT_ZERO;
    public final LinkedHashMap<Integer, View> viewCache;
    public final String tag;

    static {
        DEFAULT_ZERO = 0;
    }

    public ChangeLanguageAct() {
        super();
        viewCache = new LinkedHashMap<>();
        tag = "ChangeLanguageAct";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.frag_change_language;
    }

    @Override
    public final String getDefaultScreenTag() {
        return null;
    }

    @Override
    public final String getSessionId() {
        // The session id is the fixed string set in the constructor, so every instance reports the
        // same value.
        return tag;
    }

    @Override
    public final void init() {
        ((AppCompatTextView) findCachedView(R.id.txt_title)).setText(getString(R.string.change_language_title));
        // Only the language part of the current locale is compared; country and variant are
        // ignored.
        String current = FormatUtils.getCurrentLocale(this).getLanguage();
        TextView targetButton;
        if (Objects.equals(current, SupportedLanguages.English.getLangCode())) {
            targetButton = (TextView) findCachedView(R.id.btn_english);
        } else if (Objects.equals(current, SupportedLanguages.Bengali.getLangCode())) {
            targetButton = (TextView) findCachedView(R.id.btn_bengali);
        } else {
            // A language that matches neither code leaves both buttons unmarked and enabled.
            targetButton = null;
        }
        Resources resources = getResources();
        Resources.Theme theme = getTheme();
        Drawable dr = ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_select_language, theme);

        // The tick goes in the right-hand compound drawable slot. Disabling the button keeps the
        // active language from being picked again, because a disabled view gets no clicks.
        if (targetButton != null) {
            targetButton.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
        }
        if (targetButton != null) {
            targetButton.setEnabled(false);
        }

        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(v -> onBackPressed());
        ((TextView) findCachedView(R.id.btn_english)).setOnClickListener(v -> showLanguageConfirmation(SupportedLanguages.English));
        ((TextView) findCachedView(R.id.btn_bengali)).setOnClickListener(v -> showLanguageConfirmation(SupportedLanguages.Bengali));
    }

    public final void showLanguageConfirmation(SupportedLanguages language) {
        String langText;
        switch (language) {
            case English:
                langText = getString(R.string.change_language_english_action);
                break;
            case Bengali:
                langText = getString(R.string.change_language_bengali_action);
                break;
            default:
                // Any other language constant ends here with an exception, so no dialog is built
                // for it.
                throw new NoWhenBranchMatchedException();
        }
        // The dialog is cancelable, so a back press closes it without a choice. Only the positive
        // button passes the language on.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.DialogLogout)
                .setTitle(getString(R.string.change_language_confirmation_title, langText))
                .setMessage(R.string.change_language_confirmation)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.action_change_language, new LanguageChangeClickListener(this, language))
                .create();

        // The buttons can be fetched only once the dialog is shown, so their styling happens in
        // the show listener. -1 is the positive button and -2 the negative one.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(-1).setAllCaps(false);
            alertDialog.getButton(-2).setAllCaps(false);
            alertDialog.getButton(-1).setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.text_color_blue));
            alertDialog.getButton(-2).setTextColor(android.graphics.Color.BLACK);
        });
        alertDialog.show();
    }

    /**
     * Looks up a view by id, caching the views that are found.
     */
    public final View findCachedView(int id) {
        // Only found views are cached. An id missing from the layout is looked up again with
        // findViewById on every call and returns null each time.
        LinkedHashMap<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
