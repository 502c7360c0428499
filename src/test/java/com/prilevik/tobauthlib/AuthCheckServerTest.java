/*
 * Exercises AuthCheckServer's activation and feature checks with and without ActivationProvider
 * registered under AuthDataContent.AUTHORITY. Answers from the callback forms go into a bounded
 * queue and are read with a timeout. A reflective reset before each test sets the cached
 * activation state back to unknown, so no test sees a state another test left behind.
 */
package com.prilevik.tobauthlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.prilevik.tobactivate.ActivationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AuthCheckServerTest {
    private static final String TYPE = FeatureType.FEATURE_GET_CAMERA_INFO;
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Capacity 8 exceeds the three answers any test waits for; add would throw
     * IllegalStateException on a full queue.
     */
    private final BlockingQueue<Integer> results = new ArrayBlockingQueue<>(8);

    /** The known state is shared by all callers: each test starts where no state is known yet. */
    @Before
    public void forgetTheActivationState() throws Exception {
        // The field is a static AtomicInteger. Setting it to -1 matches what authCheck returns
        // before any provider exists.
        Field state = AuthCheckServer.class.getDeclaredField("mIsBDeviceByActivate");
        state.setAccessible(true);
        ((AtomicInteger) state.get(null)).set(-1);
    }

    /**
     * Waits up to ten seconds for the next answer. On a timeout it returns Integer.MIN_VALUE, so a
     * missing callback fails the next assertEquals instead of blocking the run.
     */
    private int next() throws InterruptedException {
        Integer result = results.poll(10, TimeUnit.SECONDS);
        return result == null ? Integer.MIN_VALUE : result;
    }

    @Test
    public void activationCheckAnswersNotActivatedAndKeepsIt() {
        Robolectric.setupContentProvider(ActivationProvider.class, AuthDataContent.AUTHORITY);
        // With the provider present, the check reads 0. The callback form returns the same 0 at
        // once, and the empty queue shows it has not called the callback.
        assertEquals(0, AuthCheckServer.authCheck(context));
        assertEquals(0, AuthCheckServer.authCheck(context, results::add));
        assertTrue(results.isEmpty());
    }

    @Test
    public void activationCheckPollsUntilTheProviderAnswers() throws Exception {
        // Without the provider, both forms return -1. The callback form goes on waiting and
        // delivers 0 once the provider is registered, after which the plain form also reads 0.
        assertEquals(-1, AuthCheckServer.authCheck(context));
        assertEquals(-1, AuthCheckServer.authCheck(context, results::add));
        Robolectric.setupContentProvider(ActivationProvider.class, AuthDataContent.AUTHORITY);
        assertEquals(0, next());
        assertEquals(0, AuthCheckServer.authCheck(context));
    }

    @Test
    public void featureAuthIsRefusedInEveryForm() throws Exception {
        Robolectric.setupContentProvider(ActivationProvider.class, AuthDataContent.AUTHORITY);
        // Each synchronous form refuses: code 1, an empty token string, and a Bundle holding code
        // 1 but no token key. The Bundle form also sets ARG_KEY_TOKEN to true in the extras it is
        // given.
        assertEquals(1, AuthCheckServer.featureAuth(context, TYPE, context.getPackageName()));
        assertEquals("", AuthCheckServer.featureAuthByToken(context, TYPE));
        Bundle extra = new Bundle();
        Bundle answer = AuthCheckServer.featureAuthByToken(context, TYPE, extra);
        assertEquals(1, answer.getInt(AuthDataContent.KEY_CODE));
        assertFalse(answer.containsKey(AuthDataContent.KEY_TOKEN));
        assertTrue(extra.getBoolean(AuthDataContent.ARG_KEY_TOKEN));

        // All three callback forms answer 1, so the order in which they arrive in the queue does
        // not matter.
        IFeatureAuthCallback callback = (code, bundle) -> results.add(code);
        AuthCheckServer.featureAuthAsync(context, TYPE, context.getPackageName(), callback);
        AuthCheckServer.featureAuthAsync(context, TYPE, new Bundle(), callback);
        AuthCheckServer.featureAuthByTokenAsync(context, TYPE, null, callback);
        assertEquals(1, next());
        assertEquals(1, next());
        assertEquals(1, next());
    }

    @Test
    public void featureAuthWithoutContextOrProviderReadsAsZero() {
        // A null context gives an empty Bundle or 0, and so does a context with no provider
        // registered. This differs from the refusal code 1 seen when the provider answers.
        assertTrue(AuthCheckServer.featureAuth(null, TYPE, new Bundle()).isEmpty());
        assertEquals(0, AuthCheckServer.featureAuth(null, TYPE, (String) null));
        assertEquals(0, AuthCheckServer.featureAuth(context, TYPE, context.getPackageName()));
    }
}
