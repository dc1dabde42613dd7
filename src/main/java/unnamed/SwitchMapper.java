/*
 * Puts one mapper to two uses. As a collector, accept stores each input in a Map under the
 * mapper's key, a later input replacing an earlier one with an equal key. As a mapper, apply turns
 * an input into an inner source.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class SwitchMapper implements Collector2, Mapper {
  public final Mapper mapper;
  public final int kind;

  public SwitchMapper(Mapper mapper, int kind) { this.kind = kind; this.mapper = mapper; }

  @Override public void accept(Object tuple, Object inputValue) {
    ((Map) tuple).put(mapper.apply(inputValue), inputValue);
  }

  @Override public Object apply(Object inputValue) { switch (kind) {
    case 1: {
        // A null result fails at once with the given message.
        Iterable iterable = (Iterable) Objects.requireNonNull(mapper.apply(inputValue), "The mapper returned a null Iterable");
        return new ObservableFromIterable(iterable, 5);
    }
    default: {
        ObservableSource observable = (ObservableSource) Objects.requireNonNull(mapper.apply(inputValue), "The itemDelay returned a null ObservableSource");
        return new ObservableTake(observable, 1L, 2)
                .map(new ConstantMapper(inputValue))
                .defaultIfEmpty(inputValue);
    }
  }}
}
