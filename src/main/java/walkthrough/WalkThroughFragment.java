/*
 * Builds one walkthrough page from the WalkThroughModel stored under the "31" argument.
 */
package walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.sign_up.WalkThroughModel;

/**
 * One walkthrough page: the title, description and picture WalkThroughAct stores under "31".
 */
public final class WalkThroughFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.frag_walk_through_page, container, false);
        Bundle arguments = getArguments();
        // With no arguments, or nothing under "31", page stays null and the layout is returned
        // with its default contents.
        WalkThroughModel page = arguments != null ? (WalkThroughModel) arguments.getSerializable("31") : null;
        if (page != null) {
            ((TextView) view.findViewById(R.id.tv_walk_through_title)).setText(page.getTitle());
            ((TextView) view.findViewById(R.id.tv_walk_through_description)).setText(page.getDescription());
            // getImageRes is a boxed value; checking it for null first leaves the picture unset
            // rather than unboxing null, which would throw.
            if (page.getImageRes() != null) {
                ((ImageView) view.findViewById(R.id.iv_walk_through)).setImageResource(page.getImageRes());
            }
        }
        return view;
    }
}
