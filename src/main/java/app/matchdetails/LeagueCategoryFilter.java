/*
 * Predicate over LeaguesModel items: it answers true when the item's filter category is not in
 * excludedCategories, so a filtering call keeps only leagues outside the excluded set, and an
 * empty list keeps every item.
 */
package app.matchdetails;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tornera.fantasy.api.model.match_details.LeaguesModel;

import java.util.ArrayList;

public final class LeagueCategoryFilter extends Lambda implements Function1 {
    public final ArrayList<Object> excludedCategories;

    @Override
    public final Object invoke(Object obj) {
        LeaguesModel leaguesModel = (LeaguesModel) obj;
        Intrinsics.checkNotNullParameter(leaguesModel, "it");
        return Boolean.valueOf(!this.excludedCategories.contains(leaguesModel.getFilterCategory()));
    }

    public LeagueCategoryFilter(ArrayList<Object> arrayList) {
        super(1);
        this.excludedCategories = arrayList;
    }
}
