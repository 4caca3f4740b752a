package app.callbacks2;

import com.tornera.fantasy.api.model.home.response.BannerEventRes;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;

/**
 * Told when an item of the event-banner strip is tapped: a banner, or an opinion question.
 */
public interface BannerActionListener {
    void onBannerSelected(BannerEventRes.Result.BannerData data);

    void onQuestionClick(QuestionDetailsDTO question);
}
