package app.proto;

import jd.q_2;
import jd.r_2;

/**
 * Redeclares getDefaultInstanceForType and isInitialized from r_2 without adding members.
 */
public interface ValueOrBuilder extends r_2  {
   @Override
   q_2 getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
