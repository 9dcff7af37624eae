/*
 * Converts messaging-library models into this module's types. BuList entries become
 * SubscriptionList objects or external id strings through Guava Functions, and enabled
 * Subscriptions are reduced to their recipient list ids. unwrapResult blocks on a Future and
 * rethrows the task's own failure. All helpers are static and keep no state.
 */
package com.evtetec.wdpro.ref_unify_messaging.util;

import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.base.Throwables;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class UmUtils {

	/**
	 * A new anonymous Function is created on each call. It passes the external id, name, type and
	 * description to the builder, copies every BU property entry, then sets the enabled flag.
	 */
	private static Function<BuList, SubscriptionList> getBuListTransformFunction() {
		return new Function<BuList, SubscriptionList>() {
			public SubscriptionList apply(final BuList input) {
				final Map<String, String> buProperties = input.getBuProperties();
				final SubscriptionList.Builder builder = new SubscriptionList.Builder(input.getExternalId(),
						input.getName(),
						input.getType(),
						input.getDescription());
				// Null properties are skipped, leaving the empty map the builder creates.
				if (buProperties != null) {
					for (Map.Entry<String, String> entry : buProperties.entrySet()) {
						builder.withProperty(entry.getKey(), entry.getValue());
					}
				}
				builder.enabled(input.isEnabled());
				return builder.build();
			}
		};
	}

	private static Function<BuList, String> getExternalIdTransformFunction() {
		return new Function<BuList, String>() {
			public String apply(final BuList input) {
				return input.getExternalId();
			}
		};
	}

	public static SubscriptionList buListToSubscriptionList(BuList buList) {
		return getBuListTransformFunction().apply(buList);
	}

	public static List<SubscriptionList> buListsToSubscriptionLists(List<BuList> buList) {
		return FluentIterable.from(buList).transform(getBuListTransformFunction()).toList();
	}

	public static List<String> buListsToExternalIdLists(List<BuList> buList) {
		// Null external ids are dropped before toList, because Guava immutable lists reject null
		// elements. For example, ids "a", null and "b" yield ["a", "b"].
		return FluentIterable.from(buList).transform(getExternalIdTransformFunction()).filter(Predicates.notNull()).toList();
	}

	public static List<String> getEnabledSubscriptions(List<Subscription> subscriptions) {
		List<String> enabledSubs = new ArrayList<>();
		// A null list throws NullPointerException. Disabled entries are skipped and order is kept.
		for (Subscription subscription : subscriptions) {
			if (subscription.isEnabled()) {
				enabledSubs.add(subscription.getRecipientListId());
			}
		}
		return enabledSubs;
	}

	/**
	 * Unwraps the result of a future.
	 *
	 * @param result The returned future we are trying to unwrap
	 * @param <T>    The object type of the future
	 * @return The actual value of the future if successfully completed
	 * @throws Exception The inner error if one occurred
	 */
	public static <T> T unwrapResult(Future<T> result) throws Exception {
		try {
			return result.get();
		} catch (InterruptedException e) {
			// Restores the interrupt flag that get cleared, so callers further up can still see
			// the thread was interrupted.
			Thread.currentThread().interrupt();
			throw e;
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			// Propagate the error thrown by the task, otherwise wrap it
			Throwables.propagateIfPossible(cause, Exception.class);
			// Reached only when the cause is null or is a Throwable that is neither an Exception
			// nor an Error; it is then wrapped in an unchecked exception.
			throw new RuntimeException(cause);
		}
	}

}
