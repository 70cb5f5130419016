/*
 * Plays back a recorded conference whose URL arrives as the intent extra "conferenceRecordUrl".
 * beforeViews inflates the binding and reads the URL, afterViews builds a titled controller and
 * starts playback, and onDestroy releases the player, so both binding and URL must be set before
 * setConferenceRecord runs.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.ActivityConferenceRecordBinding;
import cn.brimetec.chat.kit.utils.CustomPlayerController;

public class ConferenceRecordActivity extends WfcBaseActivity {

    private ActivityConferenceRecordBinding binding;
    private String conferenceRecordUrl;

    @Override
    protected int contentLayout() {
        // The content view comes from the binding set in beforeViews, so no layout id is given
        // here.
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivityConferenceRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Without this extra the URL is null and the replace call in setConferenceRecord throws.
        conferenceRecordUrl = intent.getStringExtra("conferenceRecordUrl");
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setConferenceRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mNiceVideoPlayer.release();
    }

    private void setConferenceRecord() {
        // Title parts come from the path: year/month/day/id
        String path = conferenceRecordUrl.replace("https://records.example/", "");
        path = path.replace(".mp4", "");
        path = path.replace(".mp3", "");
        // For a URL ending in "a/b/c/7.mp4" after the prefix, split gives a, b, c, 7.
        String[] split = path.split("/");

        CustomPlayerController controller = new CustomPlayerController(this);
        // With fewer than four path segments the controller keeps no title but playback still
        // proceeds.
        if (split.length >= 4) {
            String title = split[0] + "年" + split[1] + "月" + split[2] + "日  ID:" + split[3] + "号 会议回看";
            controller.setTitle(title);
        }
        controller.setResourceUrl(conferenceRecordUrl);
        binding.mNiceVideoPlayer.setPlayerType(222);
        binding.mNiceVideoPlayer.setUp(conferenceRecordUrl, null);
        binding.mNiceVideoPlayer.setController(controller);
        // Playback starts only after the URL and controller are attached.
        binding.mNiceVideoPlayer.start();
    }
}
