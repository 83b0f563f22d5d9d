/*
 * Supplies the platform random source by handing out the calling thread's ThreadLocalRandom,
 * checked non-null, on every delegate request.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;
import platform.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends PlatformRandom {

	@Override
	public final Random getDelegate() {
		ThreadLocalRandom current = ThreadLocalRandom.current();
		Intrinsics.checkNotNullExpressionValue(current, "current()");
		return current;
	}
}
