/*
 * Robolectric tests for the story-list activity masallar. setUp gives every recording a fixed
 * length and records each MediaPlayer the activity creates, in creation order, in players. The
 * tests click a listen button through listen(), which returns the newest AlertDialog, and close it
 * through stop() or the back key. They then check that each button plays its own raw story, that a
 * story that cannot be opened shows no dialog, and that closing the dialog moves the player to
 * END, whether the story is still playing or has finished.
 */
package info.torbetra.adilenasitmasallari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class masallarTest {

    /**
     * Filled by the create listener in setUp. With a fresh list per test, index 0 is the first
     * player created in that test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private masallar activity;
    /**
     * buttons[i] is expected to play stories[i]; for example, buttons[3] (miDinle) should play
     * mininyavrilari4.
     */
    private final int[] buttons = {R.id.minikayiyavrusuDinle, R.id.tembelcocukDinle, R.id.degirmenciDinle,
            R.id.miDinle, R.id.hastafokDinle, R.id.kuslarDinle};
    private final int[] stories = {R.raw.minikayiyavrusu1, R.raw.tembelcocugunesegi2, R.raw.degirmencininoglu3,
            R.raw.mininyavrilari4, R.raw.hastafokbaligi5, R.raw.kuslarnezamanoter6};

    /**
     * MediaInfo's second argument is the preparation delay. At 0, prepare completes immediately,
     * so playback can start in the same click.
     */
    @Before
    public void setUp() {
        // The host's media info: each recording plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The tests index players by click order, so each click must create exactly one player and
        // nothing else may create one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(masallar.class).setup().get();
    }

    private DataSource story(int i) {
        return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + stories[i]);
    }

    /**
     * getLatestAlertDialog keeps the last dialog shown in the test, so a null result means no
     * dialog has been shown since the test began, not just none from this click.
     */
    private AlertDialog listen(int button) {
        activity.findViewById(button).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling the main looper runs the work the click posts, so the dialog and player states are
     * final before the asserts.
     */
    private void stop(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void websiteButtonOpensTheSite() {
        activity.findViewById(R.id.gwebsitesi).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://www.masalci.example"), intent.getData());
    }

    /**
     * This passes only because the AdView stub's loadAd sets a background, so a non-null
     * background shows that loadAd was called.
     */
    @Test
    public void adBannerShowsTheLoadedRequest() {
        View adView = activity.findViewById(R.id.adView);
        assertTrue(adView.isShown());
        assertNotNull(adView.getBackground());
    }

    @Test
    public void eachListenButtonPlaysItsOwnStory() {
        // Dialogs are left open between clicks; each click must still add one new player at index
        // i.
        for (int i = 0; i < buttons.length; i++) {
            AlertDialog dialog = listen(buttons[i]);
            MediaPlayer player = players.get(i);
            assertEquals(story(i), shadowOf(player).getDataSource());
            assertTrue(player.isPlaying());
            assertTrue(dialog.isShowing());
            assertEquals("Masal Çalınıyor..", shadowOf(dialog).getTitle().toString());
            assertEquals("Durdur", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        }
    }

    @Test
    public void aStoryThatCannotBeOpenedShowsNoDialog() {
        for (int i = 0; i < buttons.length; i++) {
            // setDataSource with this source now throws IOException. One dialog from any button
            // would make this and every later check fail.
            ShadowMediaPlayer.addException(story(i), new IOException("cannot open"));
            assertNull(listen(buttons[i]));
        }
    }

    @Test
    public void durdurClosesTheDialogAndReleasesTheStory() {
        AlertDialog dialog = listen(R.id.miDinle);
        stop(dialog);
        assertFalse(dialog.isShowing());
        // After one click, players.get(0) is the only player; END is the state release() leaves it
        // in.
        assertEquals(State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void backCancelsTheDialogAndReleasesTheStory() {
        AlertDialog dialog = listen(R.id.kuslarDinle);
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void durdurReleasesAFinishedStory() {
        AlertDialog dialog = listen(R.id.degirmenciDinle);
        // Two seconds of looper time passes the 1000 ms length, so the shadow completes playback
        // before Durdur is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(State.PLAYBACK_COMPLETED, shadowOf(players.get(0)).getState());
        stop(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(State.END, shadowOf(players.get(0)).getState());
    }
}
