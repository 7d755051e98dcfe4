#!/usr/bin/env bash
# Installs what the build needs beside Java and Maven: Debian's aapt and the Android framework
# resources it links against. Does nothing when both are there.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res
fi
