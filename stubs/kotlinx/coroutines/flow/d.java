// Stands in for kotlinx-coroutines' Flow under its R8 name (kotlinx.coroutines.flow): a collects
// the flow into the collector.
package kotlinx.coroutines.flow;

public interface d {
    Object a(FlowCollector collector, kotlin.coroutines.Continuation continuation);
}
