// Stand-in for the plugin framework's IService: a host service that the plugin calls by method name.
package com.solnorix.phantom.communication;

/**
 * A service published by the host; call runs the named method with the given arguments.
 */
public interface IService {

    Object call(String method, Object... args) throws Exception;
}
