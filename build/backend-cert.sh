#!/usr/bin/env bash
# Called by android-prep.sh. Makes what a run needs to reach the backend stand-in (stubs/backend) under
# the address manual registration builds from Config.ROOT_URL, https://<customer id>.backend.example/api/v1:
#   target/backend/hosts           "127.0.0.1 <customer id>.backend.example" (-Djdk.net.hosts.file)
#   target/backend/server.p12      the stand-in's key and self-signed certificate for that name (its HTTPS)
#   target/backend/truststore.p12  that certificate alone (-Djavax.net.ssl.trustStore); backend.crt: it in PEM
# Both stores have the password "changeit". Made once per customer id of the seed; never committed.
# Usage: backend-cert.sh <target dir> [<seed.json>]
set -euo pipefail

OUT=$(realpath -m "$1")/backend
SEED=${2:-stubs/backend/seed.json}
ID=$(sed -nE 's/^ *"customerId" *: *"([^"]+)".*/\1/p' "$SEED" | head -1)
HOST="$ID.backend.example"
PASS=changeit

mkdir -p "$OUT"
# the hosts file replaces name lookup for the whole JVM: keep this machine's own names in it
printf '127.0.0.1 localhost %s\n127.0.0.1 %s\n' "$(hostname)" "$HOST" > "$OUT/hosts"
if [ ! -f "$OUT/truststore.p12" ] || [ "$(cat "$OUT/host" 2>/dev/null)" != "$HOST" ]; then
  rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/backend.crt"
  keytool -genkeypair -keystore "$OUT/server.p12" -storetype PKCS12 -storepass $PASS -alias backend \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=$HOST" -ext "SAN=dns:$HOST,ip:127.0.0.1" 2>/dev/null
  keytool -exportcert -rfc -keystore "$OUT/server.p12" -storepass $PASS -alias backend -file "$OUT/backend.crt" 2>/dev/null
  keytool -importcert -noprompt -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass $PASS -alias backend \
    -file "$OUT/backend.crt" 2>/dev/null
  echo "$HOST" > "$OUT/host"
  echo "[backend-cert] certificate for $HOST in $OUT"
fi
