package app.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Redeclares getDefaultInstanceForType and isInitialized from MessageLiteOrBuilder without adding members.
 */
public interface OptionOrBuilder extends MessageLiteOrBuilder  {
   @Override
   MessageLite getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
