// Stand-in for java.util.concurrent.Executor under an invented name (the executor a ResponseFuture callback runs on).
package registry;

import java.util.concurrent.Executor;

public interface ServerRegistry extends Executor {}
