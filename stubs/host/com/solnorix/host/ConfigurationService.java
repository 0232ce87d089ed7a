// Stand-in for the host's ConfigurationService. The plugin uses only its canonical name (the key it is
// registered under) and the environment enum; StandInHost answers its methods through IService.call.
package com.solnorix.host;

public interface ConfigurationService {

    enum PluginWalletEnv {
        DEV, TEST, RELEASE
    }
}
