/*
 * Builds the static services list once, when the class loads, by passing an iterator over one
 * ServiceProvider through an IterableAdapter and a OnceSequence. The list is the shared empty
 * instance, a one-element list, or an ArrayList, depending on how many items come out. A failure
 * while creating the provider becomes a ServiceConfigurationError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
	public static final List services;

	static {
		Iterator providerIterator;
		try {
			providerIterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
		} catch (Throwable error) {
			throw new ServiceConfigurationError(error.getMessage(), error);
		}

		IterableAdapter adapter = new IterableAdapter(providerIterator, 2);
		Iterator iterator = new OnceSequence(adapter).iterator();
		List providers;
		if (!iterator.hasNext()) {
			providers = EmptyListSingleton.INSTANCE;
		} else {
			Object first = iterator.next();
			if (!iterator.hasNext()) {
				providers = CollectionHelpers.listOf(first);
			} else {
				ArrayList list = new ArrayList();
				list.add(first);
				while (iterator.hasNext()) {
					list.add(iterator.next());
				}
				providers = list;
			}
		}
		services = providers;
	}
}
