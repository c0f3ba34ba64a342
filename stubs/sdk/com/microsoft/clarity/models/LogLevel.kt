// Stand-in for Microsoft Clarity, written from the app's calls.
package com.microsoft.clarity.models

enum class LogLevel { None }
