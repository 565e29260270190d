#!/usr/bin/env bash
# start.sh: starts the replacement of the app's backend server (stubs/server, see README.md) in the
# background on 127.0.0.1:80 (http) and :443 (https). Idempotent: does nothing if it already answers.
# Makes <project>/.server/: classes/, server.p12 (its self-signed key for the host names in ./hosts),
# truststore.p12 (password changeit, for -Djavax.net.ssl.trustStore), files/, server.log and pid.
set -e
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
out="$(cd "$here/../.." && pwd)/.server"
mkdir -p "$out"

answers() { # an http answer on port 80 that comes from this server
  timeout 3 bash -c 'exec 3<>/dev/tcp/127.0.0.1/80 && printf "GET /survey/gywm.html HTTP/1.0\r\nHost: api.survey-app.example\r\n\r\n" >&3 && head -1 <&3' 2>/dev/null | grep -q ' 200'
}

if answers; then
  echo "backend replacement already running (pid $(cat "$out/pid" 2>/dev/null))"
  exit 0
fi

if [ ! -f "$out/server.p12" ] || [ ! -f "$out/truststore.p12" ]; then
  rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt"
  san="$(grep -v '^#' "$here/hosts" | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}')ip:127.0.0.1"
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.example" \
    -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>>"$out/server.log"
  keytool -exportcert -rfc -alias server -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit \
    -file "$out/server.crt" >/dev/null 2>>"$out/server.log"
  keytool -importcert -noprompt -alias server -file "$out/server.crt" -keystore "$out/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>>"$out/server.log"
fi

rm -rf "$out/classes"
javac -nowarn -encoding UTF-8 -d "$out/classes" "$here"/*.java
nohup java -Djava.awt.headless=true -Dfile.encoding=UTF-8 -cp "$out/classes" Backend "$here" "$out" \
  >>"$out/server.log" 2>&1 </dev/null &
echo $! >"$out/pid"

for _ in $(seq 1 60); do
  if answers; then
    echo "backend replacement started (pid $(cat "$out/pid")), log: $out/server.log"
    exit 0
  fi
  if ! kill -0 "$(cat "$out/pid")" 2>/dev/null; then break; fi
  sleep 0.5
done
echo "backend replacement did not start; end of $out/server.log:" >&2
tail -20 "$out/server.log" >&2
exit 1
