package app.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import Y4.p_2;
import Y4.q_2;

import java.util.concurrent.TimeUnit;

public final class ClientFactory extends Lambda implements Function0 {
   public static final ClientFactory INSTANCE = new ClientFactory(0);

   @Override
   public final Object invoke() {
      p_2 builder = new p_2();

      TimeUnit unit = TimeUnit.SECONDS;

      Intrinsics.checkNotNullParameter(unit, "unit");
      builder.s = Z4.a_2.b(5L, unit);
      builder.r = Z4.a_2.b(10L, unit);
      return new q_2(builder);
   }

   public ClientFactory(int arity) {
      super(arity);
   }
}
