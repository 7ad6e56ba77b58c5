// Stand-in for jsbridge: the handler for page messages that name no handler. The page's JavaScript is not
// bridged here, so it receives nothing.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler {
}
