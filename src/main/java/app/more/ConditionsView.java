package app.more;

import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;

import java.util.ArrayList;

/**
 * What MoreContentPresenter hands the static-page, offer, score-card and point-system screens:
 * static content 39, site content 50, CSS 501, score card 102, point systems 77, offers 40, and
 * failures.
 */
public interface ConditionsView {
    void showStaticContent(ResStaticContent resStaticContent);

    void showSiteContent(ResSiteContent resSiteContent);

    void showCss(ResCss resCss);

    void showScoreCard(ResScoreCard resScoreCard);

    void showPointSystems(ArrayList<PointSystem> pointSystems);

    void showOfferList(ResOfferList resOfferList);

    void onApiError(int requestCode, int extra, String message);
}
