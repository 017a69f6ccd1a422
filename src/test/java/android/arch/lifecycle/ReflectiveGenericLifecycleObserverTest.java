/*
 * Tests the lifecycle library's reflective observer against the home activity. The test sits in
 * the same package as ReflectiveGenericLifecycleObserver, whose constructor and sInfoCache it uses
 * directly. One test records the calls a handler class gets across a full activity lifecycle. The
 * other wraps classes with malformed @OnLifecycleEvent handlers and checks each exception message
 * word for word.
 */
package android.arch.lifecycle;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReflectiveGenericLifecycleObserverTest {

    /**
     * Holds both handler shapes, each appending to calls: a no-argument method for ON_START, and a
     * two-argument ON_ANY method that gets the owner and the event.
     */
    public static class Recorder implements LifecycleObserver {
        final List<String> calls = new ArrayList<>();

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void started() {
            calls.add("started");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void any(LifecycleOwner owner, Lifecycle.Event event) {
            calls.add(event.name());
        }
    }

    @Test
    public void observerOfTheHomeActivityGetsItsEventsThroughTheProjectClass() {
        // The observer is added only after create(), yet it still gets ON_CREATE: adding an
        // observer brings it up to the owner's current state.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        Recorder recorder = new Recorder();
        controller.get().getLifecycle().addObserver(recorder);
        controller.start().resume().pause().stop().destroy();

        // At ON_START the specific handler runs before the ON_ANY one, which is why "started"
        // precedes "ON_START".
        assertEquals(Arrays.asList("ON_CREATE", "started", "ON_START", "ON_RESUME", "ON_PAUSE", "ON_STOP",
                "ON_DESTROY"), recorder.calls);
        // sInfoCache exists only in the project's class (the library's keeps its own cache elsewhere).
        assertTrue(ReflectiveGenericLifecycleObserver.sInfoCache.containsKey(Recorder.class));
    }

    static class WrongOwner {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void started(String owner) {
        }
    }

    static class WrongEvent {
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void any(LifecycleOwner owner, String event) {
        }
    }

    static class EventOutsideOnAny {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void stopped(LifecycleOwner owner, Lifecycle.Event event) {
        }
    }

    static class ThreeParams {
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void any(LifecycleOwner owner, Lifecycle.Event event, Object extra) {
        }
    }

    static class Parent {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void changed() {
        }
    }

    static class ChildWithOtherEvent extends Parent {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        @Override
        void changed() {
        }
    }

    /**
     * Builds the wrapper around observed, requires an IllegalArgumentException and returns its
     * message for exact comparison.
     */
    private static String wrapFails(final Object observed) {
        return assertThrows(IllegalArgumentException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                new ReflectiveGenericLifecycleObserver(observed);
            }
        }).getMessage();
    }

    @Test
    public void badHandlersThrowAsWritten() {
        assertEquals("invalid parameter type. Must be one and instanceof LifecycleOwner",
                wrapFails(new WrongOwner()));
        assertEquals("invalid parameter type. second arg must be an event", wrapFails(new WrongEvent()));
        // A second parameter is accepted only on ON_ANY handlers, even when it has the right type.
        assertEquals("Second arg is supported only for ON_ANY value", wrapFails(new EventOutsideOnAny()));
        assertEquals("cannot have more than 2 params", wrapFails(new ThreeParams()));
        // The override keeps the method name but uses ON_STOP while Parent declares ON_START, so
        // the clash is reported with both values and the subclass's name.
        assertEquals("Method changed in " + ChildWithOtherEvent.class.getName()
                + " already declared with different @OnLifecycleEvent value: previous value ON_START,"
                + " new value ON_STOP", wrapFails(new ChildWithOtherEvent()));
    }
}
