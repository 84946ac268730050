// Stands in for kotlinx-coroutines' FlowCollector under its R8 name (kotlinx.coroutines.flow).
package kotlinx.coroutines.flow;

public interface e {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
