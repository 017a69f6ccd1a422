/*
 * Lets any object receive lifecycle events through its methods annotated with OnLifecycleEvent,
 * which are found by reflection. The constructor takes the wrapped object's class info from a
 * static per-class cache, and builds it with createInfo on a miss. createInfo first merges the
 * handlers of the superclass and interfaces, then adds the class's own annotated methods.
 * onStateChanged then looks up the methods for the incoming event and calls them by reflection,
 * followed by the methods registered for ON_ANY.
 */
package android.arch.lifecycle;

import android.arch.lifecycle.Lifecycle.Event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

class ReflectiveGenericLifecycleObserver implements GenericLifecycleObserver {
    private final Object mWrapped;
    private final ClassInfo mInfo;
    /**
     * Keyed by class, so each class is scanned only once and later wrappers of the same class
     * reuse its ClassInfo. createInfo fills it for every class it reaches, including superclasses
     * and interfaces.
     */
    static final Map<Class, ClassInfo> sInfoCache = new HashMap<>();

    ReflectiveGenericLifecycleObserver(Object wrapped) {
        this.mWrapped = wrapped;
        this.mInfo = getInfo(this.mWrapped.getClass());
    }

    private static ClassInfo getInfo(Class klass) {
        ClassInfo info = sInfoCache.get(klass);
        // On a miss, createInfo builds and caches the info, so this never returns null.
        return info != null?info:createInfo(klass);
    }

    private void dispatchEvent(ClassInfo info, LifecycleOwner source, Event event) {
        // Handlers for the exact event run before the ON_ANY handlers. A null list means the class
        // declared no handler for that event, and invokeCallbacks then does nothing.
        this.invokeCallbacks(info.mEventMap.get(event), source, event);
        this.invokeCallbacks(info.mEventMap.get(Event.ON_ANY), source, event);
    }

    private void invokeCallback(MethodReference methodReference, LifecycleOwner source, Event event) {
        try {
            // The call type was fixed in createInfo from the parameter count: 0 passes no
            // arguments, 1 passes the owner, and 2 passes the owner and the event.
            switch(methodReference.mCallType) {
                case 0:
                    methodReference.mMethod.invoke(this.mWrapped, new Object[0]);
                    return;
                case 1:
                    methodReference.mMethod.invoke(this.mWrapped, new Object[]{source});
                    return;
                case 2:
                    methodReference.mMethod.invoke(this.mWrapped, new Object[]{source, event});
                // Case 2 has no return and falls into the empty default, which ends the method the
                // same way.
                default:
            }
        } catch (InvocationTargetException e) {
            // Rethrows the exception raised inside the observer method itself rather than the
            // reflective wrapper.
            throw new RuntimeException("Failed to call observer method", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void invokeCallbacks(List<MethodReference> calls, LifecycleOwner source, Event event) {
        if(calls != null) {
            // Walks the list from its last element to its first.
            int i = calls.size() - 1;
            while(i >= 0) {
                this.invokeCallback(calls.get(i), source, event);
                --i;
            }
        }

    }

    private static void verifyAndPut(Map<MethodReference, Event> handlers, MethodReference methodReference, Event event, Class klass) {
        // A method already mapped to the same event is left as it is. A method mapped to a
        // different event throws. An unmapped method is added.
        Event currentEvent = handlers.get(methodReference);
        if(currentEvent != null && event != currentEvent) {
            Method method = methodReference.mMethod;
            throw new IllegalArgumentException("Method " + method.getName() + " in " + klass.getName() + " already declared with different @OnLifecycleEvent" + " value: previous value " + currentEvent + ", new value " + event);
        } else {
            if(currentEvent == null) {
                handlers.put(methodReference, event);
            }

        }
    }

    private static ClassInfo createInfo(Class klass) {
        Class superclass = klass.getSuperclass();
        Map<MethodReference, Event> handlerToEvent = new HashMap<>();
        if(superclass != null) {
            ClassInfo parentInfo = getInfo(superclass);
            if(parentInfo != null) {
                // Parent entries are copied without checks. A method the class declares again
                // under the same name and call type then finds this entry: it keeps the parent's
                // Method object when the event matches, and throws when it differs.
                handlerToEvent.putAll(parentInfo.mHandlerMap);
            }
        }

        Method[] methods = klass.getDeclaredMethods();
        Class[] interfaces = klass.getInterfaces();
        int len = interfaces.length;

        for(int i = 0; i < len; ++i) {
            Class intf = interfaces[i];

            // Each interface is scanned through getInfo as well. Its entries go through
            // verifyAndPut, so two sources that give one name and call type different events fail
            // here.
            for(Iterator<Entry<MethodReference, Event>> iterator = getInfo(intf).mHandlerMap.entrySet().iterator(); iterator.hasNext(); ) {
                Entry<MethodReference, Event> entry = iterator.next();
                verifyAndPut(handlerToEvent, entry.getKey(), entry.getValue(), klass);
            }
        }

        for(Method method : methods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if(annotation != null) {
                Class[] params = method.getParameterTypes();
                int callType = 0;
                if(params.length > 0) {
                    // The direction of isAssignableFrom means the parameter must be LifecycleOwner
                    // itself or one of its supertypes, such as Object.
                    if(!params[0].isAssignableFrom(LifecycleOwner.class)) {
                        throw new IllegalArgumentException("invalid parameter type. Must be one and instanceof LifecycleOwner");
                    }

                    callType = 1;
                }

                Event event = annotation.value();
                if(params.length > 1) {
                    if(!params[1].isAssignableFrom(Event.class)) {
                        throw new IllegalArgumentException("invalid parameter type. second arg must be an event");
                    }

                    // For example, a method (LifecycleOwner, Event) annotated ON_ANY gets call
                    // type 2. The same signature annotated ON_START throws here.
                    if(event != Event.ON_ANY) {
                        throw new IllegalArgumentException("Second arg is supported only for ON_ANY value");
                    }

                    callType = 2;
                }

                // This count check runs after the checks on the first two parameters, so a
                // three-parameter method with a bad first type reports that type error instead.
                if(params.length > 2) {
                    throw new IllegalArgumentException("cannot have more than 2 params");
                }

                MethodReference methodReference = new MethodReference(callType, method);
                verifyAndPut(handlerToEvent, methodReference, event, klass);
            }
        }

        ClassInfo info = new ClassInfo(handlerToEvent);
        // Cached only after the recursive getInfo calls for its supertypes have finished, so those
        // are cached first.
        sInfoCache.put(klass, info);
        return info;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Event event) {
        this.dispatchEvent(this.mInfo, source, event);
    }

    static class MethodReference {
        final int mCallType;
        final Method mMethod;

        MethodReference(int callType, Method method) {
            this.mCallType = callType;
            this.mMethod = method;
            // getDeclaredMethods also returns non-public methods, and this lets invoke reach them.
            this.mMethod.setAccessible(true);
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(o != null && this.getClass() == o.getClass()) {
                MethodReference that = (MethodReference)o;
                // Parameter types are not compared, so a same-named method with the same call type
                // in a subclass equals the parent's entry.
                return this.mCallType != that.mCallType?false:this.mMethod.getName().equals(that.mMethod.getName());
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Consistent with equals: call type 1 with a name whose hash is h gives 31 + h.
            return 31 * this.mCallType + this.mMethod.getName().hashCode();
        }
    }

    static class ClassInfo {
        final Map<MethodReference, Event> mHandlerMap;
        /**
         * Inverts mHandlerMap into a map from event to methods. Each list is filled in the
         * HashMap's iteration order, which is not the declaration order.
         */
        final Map<Event, List<MethodReference>> mEventMap = new HashMap<>();

        ClassInfo(Map<MethodReference, Event> handlerMap) {
            this.mHandlerMap = handlerMap;
            Iterator<Entry<MethodReference, Event>> iterator = handlerMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<MethodReference, Event> entry = iterator.next();
                Event event = entry.getValue();
                List<MethodReference> methodReferences = this.mEventMap.get(event);
                if(methodReferences == null) {
                    methodReferences = new ArrayList<>();
                    this.mEventMap.put(event, methodReferences);
                }

                methodReferences.add(entry.getKey());
            }

        }
    }
}
