#!/usr/bin/env bash
# stop.sh: stops the replacement of the app's backend server (stubs/server) that start.sh started.
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
out="$(cd "$here/../.." && pwd)/.server"
[ -f "$out/pid" ] || { echo "backend replacement not running"; exit 0; }
pid="$(cat "$out/pid")"
if kill "$pid" 2>/dev/null; then
  for _ in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
  kill -9 "$pid" 2>/dev/null || true
  echo "backend replacement stopped (pid $pid)"
fi
rm -f "$out/pid"
