/*
 * Handles one click listener whose action is fixed by actionId at construction. Action 0 shares an
 * image of the player-role preview, 1 moves the role pager forward, and 2 opens the backup-player
 * screen for the selected team and closes the preview. Any other value clicks the add-backup
 * button in read-only mode and otherwise goes back. Sharing redraws each child of the preview
 * frame into an off-screen layout and saves that image. If saving returns null and the SDK is 26
 * or higher, it copies the on-screen pixels instead, and ShareScreenshotCallback saves and shares
 * that capture.
 */
package app.matchdetails.ui;

import network.PixelCopyCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct;

import app.base2.BaseActivity;
import app.util.ComparatorUtils;
import app.util.FormatUtils;
import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class PreviewButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final TeamPreviewAct activity;

    public PreviewButtonClickListener(TeamPreviewAct teamPreviewAct, int actionId) {
        this.actionId = actionId;
        this.activity = teamPreviewAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String teamId;
        String teamName = null;
        switch (this.actionId) {
            case 0: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                // A width of zero means the preview has not been laid out yet, and then the click
                // does nothing.
                if (((FrameLayout) act.findViewCached(R.id.fl_player_role_preview_list)).getWidth() > 0) {
                    MatchModel matchModel = act.matchModel;
                    MatchModel.Team teamA = matchModel == null ? null : matchModel.getTeamA();
                    MatchModel matchModel2 = act.matchModel;
                    MatchModel.Team teamB = matchModel2 == null ? null : matchModel2.getTeamB();
                    // Team short names become null when the match model is missing, so the title
                    // is still formatted with whatever is available.
                    String string = act.getString(R.string.share_team_message, new Object[]{act.getString(R.string.match_title, new Object[]{teamA == null ? null : teamA.getTeamShortName(), teamB == null ? null : teamB.getTeamShortName()}), act.gameCategory, "https://teams.example/download"});
                    // The holder lets the asynchronous pixel-copy callback store the Uri it
                    // produces later.
                    ObjectRef<Uri> uriRef = new ObjectRef<>();
                    Context applicationContext = act.getApplicationContext();
                    Iterable childViews = kotlin.sequences.SequencesKt.asIterable(ViewGroupKt.getChildren((FrameLayout) act.findViewCached(R.id.fl_player_role_preview_list)));
                    // No background is set when no resource exists for the game category.
                    Number colorResource = ComparatorUtils.getBackgroundRes(act.gameCategory);
                    FrameLayout parentLayout = new FrameLayout(applicationContext);
                    parentLayout.setDrawingCacheEnabled(true);
                    if (colorResource != null) {
                        parentLayout.setBackgroundResource(colorResource.intValue());
                    }
                    // Render every child into an image stacked in one off-screen layout
                    Iterator childIterator = childViews.iterator();
                    // 0 is MeasureSpec.UNSPECIFIED, so the off-screen layout is measured at the
                    // collected sizes without a parent limit.
                    int specMode = 0;
                    // Sizes start at 1 so the layout is at least 1x1 even when the frame has no
                    // children.
                    int maxHeight = 1;
                    int maxWidth = 1;
                    while (childIterator.hasNext()) {
                        View view = (View) childIterator.next();
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        // Each bitmap takes the child's measured size. Its ImageView sits at the
                        // top-left of the FrameLayout, so later children draw over earlier ones.
                        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        view.draw(new Canvas(createBitmap));
                        ImageView imageView = new ImageView(applicationContext);
                        imageView.setImageBitmap(createBitmap);
                        parentLayout.addView(imageView);
                        // The layout takes the largest width and height among the children, for
                        // example 300x500 and 320x480 give 320x500.
                        maxHeight = Math.max(maxHeight, view.getMeasuredHeight());
                        maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
                    }
                    // The layout is never attached to a window, so it must be measured and laid
                    // out by hand before its drawing cache can hold anything.
                    parentLayout.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, specMode), View.MeasureSpec.makeMeasureSpec(maxHeight, specMode));
                    parentLayout.layout(0, 0, maxWidth, maxHeight);
                    parentLayout.buildDrawingCache();
                    // A null Uri here is what selects the pixel-copy fallback below.
                    Uri saveBitmapToUri = FormatUtils.saveBitmapToUri(applicationContext, parentLayout.getDrawingCache());
                    // Releases the drawing caches built on the on-screen children in the loop
                    // above.
                    Iterator cacheIterator = childViews.iterator();
                    while (cacheIterator.hasNext()) {
                        ((View) cacheIterator.next()).destroyDrawingCache();
                    }
                    // This stores the first result, which may be null; the callback overwrites it
                    // if the fallback runs.
                    uriRef.element = saveBitmapToUri;
                    if (saveBitmapToUri == null) {
                        // Fall back to copying the on-screen pixels of the preview
                        if (Build.VERSION.SDK_INT >= 26) {
                            FrameLayout view2 = (FrameLayout) act.findViewCached(R.id.fl_player_role_preview_list);
                            // The callback receives the copied bitmap through PixelCopyCallback
                            // and does its own saving and sharing.
                            ShareScreenshotCallback callback = new ShareScreenshotCallback(uriRef, act, string);
                            Window window = act.getWindow();
                            // Without a window no copy is requested and nothing is shared.
                            if (window != null) {
                                Bitmap createBitmap2 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
                                // The copy rectangle is the view's bounds offset by its window
                                // position, for example a 1080x1500 view at (0, 200) gives Rect(0,
                                // 200, 1080, 1700).
                                int[] location = new int[2];
                                view2.getLocationInWindow(location);
                                try {
                                    // The Handler is created on the current thread's looper, which
                                    // is where the result is delivered. An
                                    // IllegalArgumentException is only printed, so that share is
                                    // skipped.
                                    PixelCopy.request(window, new Rect(location[0], location[1], location[0] + view2.getWidth(), location[1] + view2.getHeight()), createBitmap2, new PixelCopyCallback(callback, createBitmap2), new Handler());
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        FormatUtils.shareImage(saveBitmapToUri, string, act);
                    }
                }
                return;
            }
            case 1: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                // Both lookups resolve the same view id, so both names refer to the same pager.
                ViewPager vpRole = (ViewPager) act.findViewCached(R.id.vp_player_role);
                ViewPager vpMain = (ViewPager) act.findViewCached(R.id.vp_player_role);
                // Moves one page forward; ViewPager keeps the index within the adapter's range, so
                // nothing advances on the last page.
                vpMain.setCurrentItem(vpMain.getCurrentItem() + 1);
                vpRole.setCurrentItem(vpMain.getCurrentItem());
                return;
            }
            case 2: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                Bundle arguments = null;
                MatchModel matchModel = act.matchModel;
                // With no match model the arguments stay null, but the backup screen is still
                // launched and the preview still finishes.
                if (matchModel != null) {
                    MutableLiveData<Boolean> flag = CreateTeamsAct.flagLiveData;
                    String str = act.gameCategory;
                    MyTeamModel myTeamModel = act.selectedTeam;
                    ArrayList playerList = myTeamModel == null ? null : myTeamModel.getPlayerList();
                    MyTeamModel myTeamModel2 = act.selectedTeam;
                    ArrayList aBackupPlayers = myTeamModel2 == null ? null : myTeamModel2.getABackupPlayers();
                    MyTeamModel myTeamModel3 = act.selectedTeam;
                    if (myTeamModel3 == null) {
                        teamId = null;
                    } else {
                        teamId = myTeamModel3.getTeamId();
                    }
                    MyTeamModel myTeamModel4 = act.selectedTeam;
                    if (myTeamModel4 != null) {
                        teamName = myTeamModel4.getTeamName();
                    }
                    // the trailing numbers mark which optional arguments take their defaults
                    arguments = CreateTeamsAct.Companion.buildArguments(matchModel, str, playerList, aBackupPlayers, myTeamModel3, null, null, null, null, teamId, teamName);
                }
                // The preview sets RESULT_OK (-1) and finishes right after launching, so its
                // caller sees a successful result.
                act.launchActivityForResult(BackupPlayerAct.class, 126, arguments, null, true, true);
                act.setResult(-1);
                act.finish();
                return;
            }
            default: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                // In read-only mode the click is forwarded to the add-backup button rather than
                // closing the screen.
                if (act.isReadOnly) {
                    ((MaterialButton) act.findViewCached(R.id.btn_add_backup)).performClick();
                } else {
                    act.onBackPressed();
                }
                return;
            }
        }
    }
}
