package com.valrora.baca.model_helper;

import static com.valrora.baca.TestSupport.signIn;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valrora.baca.TestSupport;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.EventListener;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Comments against the stub news server: a posted comment shows in the news item's list and in the
 * poster's own list; the server's refusals reach the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {
    @Rule
    public final TestSupport app = new TestSupport();

    @Test
    public void postedCommentShowsInTheNewsListAndInThePostersList() throws Exception {
        signIn("tess");
        Object[] added = {null};
        EventListener countListener = new EventListener() {
            @Override
            public void onEvent(Object data) {
                added[0] = data;
            }
        };
        AppEvent.EVENT_COMMENT_OPERATION_ADD_ONE.register(countListener);
        CommentSession session = new CommentSession(102);
        int[] changed = {0};
        session.addCommentChangeListener(new CommentsChangedListener() {
            @Override
            public void onCommentDeleted(long newsId) {
                changed[0]++;
            }
        });

        boolean[] result = {false};
        CommentService.sendComment("Good news for commuters", 102, null, (ok, code, message) -> result[0] = ok);
        waitFor(() -> result[0]);
        AppEvent.EVENT_COMMENT_OPERATION_ADD_ONE.unregister(countListener);
        assertEquals(Long.valueOf(102), added[0]);
        assertEquals(1, changed[0]);

        boolean[] loaded = {false};
        session.setStateListener((newsId, ok, mode) -> loaded[0] = ok);
        session.refreshComments();
        waitFor(() -> loaded[0]);
        List<CommentInfo> comments = session.getComments();
        assertEquals(1, comments.size());
        assertEquals("Good news for commuters", comments.get(0).getContent());
        assertEquals("Tess", comments.get(0).getUserName());

        String me = AccountHelper.getInstance().getCurrentUser().getUserId();
        PersonalNotifyChecker posted = new PersonalNotifyChecker(me, false);
        boolean[] listed = {false};
        posted.setCallback((userId, refresh, ok, type) -> listed[0] = ok);
        posted.loadComments();
        waitFor(() -> listed[0]);
        assertEquals(1, posted.getComments().size());
        assertEquals(102, posted.getComments().get(0).getNewsId());
    }

    @Test
    public void aReplyMarksTheAnsweredUserUnreadUntilTheRepliesAreListed() throws Exception {
        signIn("anna");
        boolean[] posted = {false};
        CommentService.sendComment("Stay dry", 104, null, (ok, code, message) -> posted[0] = ok);
        waitFor(() -> posted[0]);
        CommentSession session = new CommentSession(104);
        boolean[] loaded = {false};
        session.setStateListener((newsId, ok, mode) -> loaded[0] = ok);
        session.refreshComments();
        waitFor(() -> loaded[0]);
        CommentInfo mine = session.getComments().get(0);
        assertEquals("Stay dry", mine.getContent());

        signIn("bob");
        boolean[] sent = {false};
        CommentService.sendComment("I agree", 104, mine, (ok, code, message) -> sent[0] = ok);
        waitFor(() -> sent[0]);

        signIn("anna");
        assertFalse(PersonalNotifyChecker.hasUnreadComment());
        PersonalNotifyChecker.checkUnreadComments(null);
        waitFor(PersonalNotifyChecker::hasUnreadComment);

        PersonalNotifyChecker replies = new PersonalNotifyChecker(AccountHelper.getInstance().getUserInfo().getUserId(), true);
        replies.loadComments();
        waitFor(() -> replies.getComments().size() == 1);
        assertEquals("I agree", replies.getComments().get(0).getContent());
        assertFalse(PersonalNotifyChecker.hasUnreadComment());
    }

    @Test
    public void withoutSignInOrTextTheServerRefusesAndNothingIsAdded() throws Exception {
        int[] code = {0};
        CommentService.sendComment("Hello", 105, null, (ok, c, message) -> code[0] = c);
        waitFor(() -> code[0] != 0);
        assertEquals(401, code[0]);

        signIn("tess");
        String[] message = {null};
        CommentService.sendComment("", 105, null, (ok, c, m) -> message[0] = m);
        waitFor(() -> message[0] != null);
        assertEquals("The comment is empty.", message[0]);
        assertEquals(0, newsserver.RestRoutes.current.postedCount(105));
    }
}
