// Plain stand-in for the VE SDK (com.vecore, not served): thrown for media or drafts it cannot use.
package com.vecore.exception

class InvalidArgumentException(message: String) : Exception(message)
