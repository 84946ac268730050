/*
 * Packs four two-argument functions into one class, chosen by kind, with the payload supplying
 * what each one needs. Kind 0 shows a success or error dialog on a PGCMNActivity, picked by a
 * Boolean, with the string as its text. Kinds 1 and 2 search a char sequence from a start index
 * for the first of a set of delimiters, either chars or strings. They return a Pair of match index
 * and match length, or null. Any other kind folds coroutine context elements into a count, checked
 * against the context held by a SafeCollector.
 */
package com.dradazo;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class DispatchFunction implements kotlin.jvm.functions.Function2 {
    /**
     * Its type depends on kind: a PGCMNActivity, a char array, a list of strings, or a
     * SafeCollector; a wrong pairing fails with ClassCastException.
     */
    public final Object payload;
    public final int kind;
    public DispatchFunction(Object object,int i)
    {
        this.kind = i;
        this.payload = object;
    }

    @Override
    public final Object invoke(Object first, Object second) {
            switch (this.kind) {
                case 0:
                    boolean success = ((Boolean)first).booleanValue();
                    String body = (String)second;
                    int ERROR_NOCODE = PGCMNActivity.DEFAULT_CODE;
                    PGCMNActivity activity = (PGCMNActivity)this.payload;
                    // A false flag shows the body under the error title and true shows it under
                    // the success title; either way Kotlin's Unit is returned.
                    if (!success) {
                        BasePage.showMessageDialog(CommonIds.error, activity, body);
                    }
                        else {
                        BasePage.showMessageDialog(CommonIds.success, activity, body);
                    }
                        return kotlin.Unit.INSTANCE;
                case 1:
                    CharSequence $this$indexOfAny = (CharSequence)first;
                    int startIndex = (Integer)second;
                    // The search is case-sensitive, and a single char always matches with length
                    // 1, hence the fixed second value. In "a,b;c" with ',' and ';' from index 2,
                    // the result is (3, 1).
                    int index = kotlin.text.StringsKt.indexOfAny($this$indexOfAny, (char[])this.payload, startIndex, false);
                    return index < 0?null:new kotlin.Pair(Integer.valueOf(index), Integer.valueOf(1));
                case 2:
                    CharSequence $this$findAnyOf = (CharSequence)first;
                    int startIndex$iv = (Integer)second;
                    Collection strings = (List)this.payload;
                    kotlin.Pair match;
                    // finds the first string of the list that occurs at or after the start index
                    found: {
                        // A one-string list skips the position scan and uses indexOf directly.
                        if(strings.size() == 1) {
                            Iterable iterable = (Iterable)strings;
                            Object single;
                            if(iterable instanceof List) {
                                List list = (List)iterable;
                                int size = list.size();
                                if(size == 0) {
                                    throw new NoSuchElementException("List is empty.");
                                }
                                if(size != 1) {
                                    throw new IllegalArgumentException("List has more than one element.");
                                }
                                single = list.get(0);
                            } else {
                                Iterator iterator = iterable.iterator();
                                if(!iterator.hasNext()) {
                                    throw new NoSuchElementException("Collection is empty.");
                                }
                                single = iterator.next();
                                if(iterator.hasNext()) {
                                    throw new IllegalArgumentException("Collection has more than one element.");
                                }
                            }
                            String string = (String)single;
                            int foundIndex = kotlin.text.StringsKt.indexOf($this$findAnyOf, string, startIndex$iv, false);
                            if(foundIndex >= 0) {
                                match = new kotlin.Pair(Integer.valueOf(foundIndex), string);
                            } else {
                                match = null;
                            }
                        } else {
                            // A negative start is clamped to 0. The range runs up to the text
                            // length inclusive, so an empty delimiter can match at the very end. A
                            // start past the end skips the scan and gives null.
                            int delta = startIndex$iv < 0?0:startIndex$iv;
                            kotlin.ranges.IntProgression indices = new kotlin.ranges.IntRange(delta, $this$findAnyOf.length());
                            int step = indices.getStep();
                            int last = indices.getLast();
                            // Strings use String.regionMatches and other char sequences use
                            // Kotlin's regionMatches; both are case-sensitive.
                            if($this$findAnyOf instanceof String) {
                                if(step > 0 && delta <= last || step < 0 && last <= delta) {
                                    while(true) {
                                        // At each position the delimiters are tried in list order,
                                        // and the first that matches wins even if a longer one
                                        // also matches there: in "a--b" with ["-", "--"] from 0,
                                        // the match is "-" at 1, giving (1, 1).
                                        Iterator candidates = ((Iterable)strings).iterator();

                                        Object candidate;
                                        String it;
                                        do {
                                            if(!candidates.hasNext()) {
                                                candidate = null;
                                                break;
                                            }

                                            candidate = candidates.next();
                                            it = (String)candidate;
                                        } while(!it.regionMatches(0, (String)$this$findAnyOf, delta, it.length()));

                                        String string1 = (String)candidate;
                                        if(string1 != null) {
                                            match = new kotlin.Pair(Integer.valueOf(delta), string1);
                                            break found;
                                        }

                                        // The last position is checked before stepping, so the
                                        // scan stops after the text length itself has been tried.
                                        if(delta == last) {
                                            break;
                                        }

                                        delta += step;
                                    }
                                }
                            } else {
                                if(step > 0 && delta <= last || step < 0 && last <= delta) {
                                    while(true) {
                                        Iterator candidates = ((Iterable)strings).iterator();

                                        Object candidate;
                                        String it;
                                        do {
                                            if(!candidates.hasNext()) {
                                                candidate = null;
                                                break;
                                            }

                                            candidate = candidates.next();
                                            it = (String)candidate;
                                        } while(!kotlin.text.StringsKt.regionMatches(it, 0, $this$findAnyOf, delta, it.length(), false));

                                        String string1 = (String)candidate;
                                        if(string1 != null) {
                                            match = new kotlin.Pair(Integer.valueOf(delta), string1);
                                            break found;
                                        }

                                        if(delta == last) {
                                            break;
                                        }

                                        delta += step;
                                    }
                                }
                            }

                            // Reached only when no position matched.
                            match = null;
                        }
                    }

                    Object result = null;
                    if(match != null) {
                        String matched = (String)match.getSecond();
                        // The matched string is replaced by its length, so callers get (index,
                        // length) just as from the char search.
                        result = new kotlin.Pair(match.getFirst(), Integer.valueOf(matched.length()));
                    }

                    return result;
                default:
                    // Folds one context element into a running count. The payload's collectContext holds
                    // the element expected under the same key.
                    Object value = null;
                    // first is the running count and second is the element of the emitting context
                    // being checked.
                    int prevState = (Integer)first;
                    kotlin.coroutines.CoroutineContext.Element currentState = (kotlin.coroutines.CoroutineContext.Element)second;
                    kotlin.coroutines.CoroutineContext.Key key = currentState.getKey();
                    kotlin.coroutines.CoroutineContext.Element previousState = ((kotlinx.coroutines.flow.internal.SafeCollector)this.payload).collectContext.get(key);
                    // For the Job element, scope coroutines are skipped upward through their
                    // parent handles until the expected job, a job that is not a scope, or the end
                    // of the chain is reached.
                    if (key == kotlinx.coroutines.Job.Key) {
                        kotlinx.coroutines.Job expectedJob = (kotlinx.coroutines.Job)previousState;
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job)currentState;
                        // walks up through scope coroutines to the job the emission comes from
                        while (job != null) {
                            if (job == expectedJob || !(job instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                                value = job;
                                break;
                            }
                            kotlinx.coroutines.internal.ScopeCoroutine scope = (kotlinx.coroutines.internal.ScopeCoroutine)job;
                            kotlinx.coroutines.ChildHandle handle = scope.getParentHandle$kotlinx_coroutines_core();
                            if (handle != null) {
                                job = handle.getParent();
                                continue;
                            }
                            job = null;
                        }

                        // Any job other than the collector's throws. When the collecting context
                        // has no job, only a walk that ends without a job passes.
                        if (value != expectedJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + value + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                        }

                        // The job adds to the count only when the collecting context has a job
                        // too.
                        if (expectedJob != null) {
                            ++prevState;
                        }
                    } else if ((currentState != previousState) ) {
                        // A mismatched element forces Integer.MIN_VALUE, and later increments keep
                        // the total hugely negative, so it cannot equal a real element count; two
                        // matching elements counted from 0 give 2.
                        prevState = Integer.MIN_VALUE;
                    } else {
                        ++prevState;
                    }

                    return prevState;
                    
            }

        }
}
