/*
 * Robolectric tests of comment posting and reply notices against the stub news server, switching
 * users with signIn. One test posts a comment, lists it through CommentSession, and replies to it
 * as another user. Back as the first user, it checks that PersonalNotifyChecker sets the unread
 * flag and that listing the replies clears it. Every callback only sets a flag that waitFor polls.
 */
package com.valrora.baca.model_helper;

import static com.valrora.baca.TestSupport.signIn;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valrora.baca.TestSupport;
import com.valrora.baca.item.CommentInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Comments against the stub news server: a reply marks the answered user unread until the replies
 * are listed; the server's refusal reaches the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {
    @Rule
    public final TestSupport app = new TestSupport();

    @Test
    public void aReplyMarksTheAnsweredUserUnreadUntilTheRepliesAreListed() throws Exception {
        signIn("anna");
        boolean[] posted = {false};
        // A null parent makes a top-level comment rather than a reply.
        CommentService.sendComment("Stay dry", 104, null, (ok, code, message) -> posted[0] = ok);
        waitFor(() -> posted[0]);
        CommentSession session = new CommentSession(104);
        boolean[] loaded = {false};
        session.setStateListener((newsId, ok, mode) -> loaded[0] = ok);
        session.refreshComments();
        waitFor(() -> loaded[0]);
        // The comment just posted is the first in the refreshed list and becomes the parent of the
        // reply.
        CommentInfo mine = session.getComments().get(0);
        assertEquals("Stay dry", mine.getContent());

        signIn("bob");
        boolean[] sent = {false};
        CommentService.sendComment("I agree", 104, mine, (ok, code, message) -> sent[0] = ok);
        waitFor(() -> sent[0]);

        signIn("anna");
        // The flag starts false; only the explicit check below sets it.
        assertFalse(PersonalNotifyChecker.hasUnreadComment());
        PersonalNotifyChecker.checkUnreadComments(null);
        waitFor(PersonalNotifyChecker::hasUnreadComment);

        PersonalNotifyChecker replies = new PersonalNotifyChecker(AccountHelper.getInstance().getUserInfo().getUserId(), true);
        replies.loadComments();
        waitFor(() -> replies.getComments().size() == 1);
        assertEquals("I agree", replies.getComments().get(0).getContent());
        // Listing the replies clears the unread flag.
        assertFalse(PersonalNotifyChecker.hasUnreadComment());
    }

    @Test
    public void withoutSignInTheServersRefusalReachesTheCaller() throws Exception {
        // Zero means the callback has not run; a refusal reports a nonzero code.
        int[] code = {0};
        CommentService.sendComment("Hello", 105, null, (ok, c, message) -> code[0] = c);
        waitFor(() -> code[0] != 0);
        // Without a sign-in the server answers 401, and that code reaches the callback unchanged.
        assertEquals(401, code[0]);
    }
}
