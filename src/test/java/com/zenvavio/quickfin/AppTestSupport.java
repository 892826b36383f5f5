package com.zenvavio.quickfin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.ThreadPoolTaskRunner;

/**
 * Helpers for the tests: waits for the app's background tasks and follows started activities.
 */
public abstract class AppTestSupport {

    /**
     * Runs the app's background tasks and the main looper until neither has work left.
     */
    protected static void settle() {
        ThreadPoolExecutor executor = executor();
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (executor.getActiveCount() == 0 && executor.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.yield();
        }
        throw new AssertionError("background tasks did not finish");
    }

    /**
     * Builds and shows the activity that the given one started last.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static ThreadPoolExecutor executor() {
        try {
            Field field = ThreadPoolTaskRunner.class.getDeclaredField("executor");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(ThreadPoolTaskRunner.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The helper is one per process: close it and drop it so the next test gets a fresh database.
     */
    @After
    public void closeDatabase() throws Exception {
        settle();
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        Field field = DatabaseHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
