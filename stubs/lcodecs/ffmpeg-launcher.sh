#!/bin/sh
# Stand-in for the device ffmpeg binary that the asset lcodecs.so carries: the build packs this launcher
# into the archive as the ABI entries, and it hands every call on to the host's ffmpeg (Debian's package).
exec ffmpeg "$@"
